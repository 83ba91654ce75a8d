/*
 * Mutable payload whose text is a public field with a setter.
 */
package mb.tianxundai.com.toptoken.android.event;

public class TextEvent {

    public String text;


    public void setText(String text) {
        this.text = text;
    }

}
