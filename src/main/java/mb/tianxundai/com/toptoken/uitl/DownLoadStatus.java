/*
 * A Parcelable holding a download's progress as two longs, the bytes already received and the
 * total expected. It lets the progress be passed between components.
 */
package mb.tianxundai.com.toptoken.uitl;

import android.os.Parcel;
import android.os.Parcelable;

public class DownLoadStatus implements Parcelable {
    /**
     * CREATOR is needed for Parcelable, and it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<DownLoadStatus> CREATOR = new Creator<DownLoadStatus>() {
        @Override
        public DownLoadStatus createFromParcel(Parcel in) {
            return new DownLoadStatus(in);
        }
        @Override
        public DownLoadStatus[] newArray(int size) {
            return new DownLoadStatus[size];
        }
    };
    private long downloadedBytes;
    private long totalBytes;

    public DownLoadStatus() {
    }

    /**
     * The values are read in the order writeToParcel writes them, downloaded then total, and the
     * two methods must keep that order.
     */
    protected DownLoadStatus(Parcel in) {
        this.downloadedBytes = in.readLong();
        this.totalBytes = in.readLong();
    }

    public long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.downloadedBytes);
        dest.writeLong(this.totalBytes);
    }
}
