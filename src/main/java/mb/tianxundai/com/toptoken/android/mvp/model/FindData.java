/*
 * Read-only record of one item with title, description, content, images, type, click count and
 * creation time; nothing in this class writes the fields, so they are filled from outside.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class FindData implements Serializable {

    /**
     * Kept as text, not a number, so any arithmetic needs parsing first.
     */
    private String clicks;
    private String content;
    private String createTime;
    private String description;
    /**
     * The only int field; it reads 0 when never filled.
     */
    private int id;
    private String img;
    private String imgs;
    private String title;
    private String type;

    public String getClicks() {
        return clicks;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
