/*
 * Bundles four strings (shortname, privatekey, url, status) and makes them Parcelable so an
 * Android Parcel can carry the object. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads the fields back in the exact order they were written, and CREATOR is the hook
 * Android calls to run that constructor.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateKeyVo implements Parcelable {

    private String shortname;

    private String privatekey;

    private String url;

    private String status;

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is shortname, privatekey, url, status; changing it without the same change
        // in the Parcel constructor would shift every field by one slot on read.
        dest.writeString(this.shortname);
        dest.writeString(this.privatekey);
        dest.writeString(this.url);
        dest.writeString(this.status);
    }

    public PrivateKeyVo() {
    }

    /**
     * Parcel strings carry no names, only position, so this must read in the same order
     * writeToParcel writes.
     */
    protected PrivateKeyVo(Parcel in) {
        this.shortname = in.readString();
        this.privatekey = in.readString();
        this.url = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray lets it allocate a
     * typed array of the requested size.
     */
    public static final Parcelable.Creator<PrivateKeyVo> CREATOR = new Parcelable.Creator<PrivateKeyVo>() {
        @Override
        public PrivateKeyVo createFromParcel(Parcel source) {
            return new PrivateKeyVo(source);
        }

        @Override
        public PrivateKeyVo[] newArray(int size) {
            return new PrivateKeyVo[size];
        }
    };

}
