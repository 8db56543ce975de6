/*
 * Carries one picture's paths, server urls, flags and status codes through the SDK, and moves
 * between screens as a Parcelable. Parcel reading and writing walk the fields in the same fixed
 * order. clone gives a shallow copy.
 */
package com.jd.picturemaster.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture and its progress through the SDK: processStatus 272 original, 273 cropped, 274 white
 * beautified, 275 scene beautified, 276 logo added, 277 result upload; uploadStatus 256 loading,
 * 257 uploaded, 258 failed. The camera bytes (data) stay out of the parcel.
 */
public class Image implements Parcelable, Cloneable {
    /**
     * Local file of the picture. saveImage in BaseMvpModel points it at the saved copy.
     */
    private String path;
    /**
     * saveImage drops everything from its last dot onward and adds .png or .jpg.
     */
    private String name;
    private String url;
    private String processUrl;
    private String cropPath;
    private String tempPath;
    /**
     * Because it is not written to the parcel, a copy read from one has data null.
     */
    private byte[] data;
    private double heightScale;
    /**
     * Decides whether the saved file gets a .png or a .jpg extension.
     */
    private boolean png;
    private boolean selectProcess;
    private boolean unqualified;
    private boolean hasUpload;
    private int processStatus;
    private int uploadStatus;
    private int serverImageType;
    private int sizeModel;

    /**
     * Only path and png are set here. Numbers start at 0 and the rest at null or false, so
     * processStatus and uploadStatus hold none of the listed codes until set.
     */
    public Image(String path, boolean png) {
        this.path = path;
        this.png = png;
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both.
     */
    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        url = in.readString();
        processUrl = in.readString();
        cropPath = in.readString();
        tempPath = in.readString();
        heightScale = in.readDouble();
        // Booleans travel as one byte each, 1 for true.
        png = in.readByte() != 0;
        selectProcess = in.readByte() != 0;
        unqualified = in.readByte() != 0;
        hasUpload = in.readByte() != 0;
        processStatus = in.readInt();
        uploadStatus = in.readInt();
        serverImageType = in.readInt();
        sizeModel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(processUrl);
        dest.writeString(cropPath);
        dest.writeString(tempPath);
        dest.writeDouble(heightScale);
        dest.writeByte((byte) (png ? 1 : 0));
        dest.writeByte((byte) (selectProcess ? 1 : 0));
        dest.writeByte((byte) (unqualified ? 1 : 0));
        dest.writeByte((byte) (hasUpload ? 1 : 0));
        dest.writeInt(processStatus);
        dest.writeInt(uploadStatus);
        dest.writeInt(serverImageType);
        dest.writeInt(sizeModel);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so no flags are returned.
        return 0;
    }

    /**
     * Lets Parcel and Intent extras rebuild Image objects, including arrays of them.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Shallow copy: the clone shares the data array with the original, while each copy's other
     * fields can be changed independently.
     */
    @Override
    public Image clone() {
        try {
            return (Image) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * saveImage calls this with the saved file's absolute path.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProcessUrl() {
        return processUrl;
    }

    public void setProcessUrl(String processUrl) {
        this.processUrl = processUrl;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    /**
     * Returns the array itself, so changes made through it reach this Image and its clones.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Read from a parcel and copied by clone. The constructor leaves it 0.
     */
    public double getHeightScale() {
        return heightScale;
    }

    public boolean isPng() {
        return png;
    }

    public void setPng(boolean png) {
        this.png = png;
    }

    public boolean isSelectProcess() {
        return selectProcess;
    }

    public void setSelectProcess(boolean selectProcess) {
        this.selectProcess = selectProcess;
    }

    public boolean isUnqualified() {
        return unqualified;
    }

    public void setUnqualified(boolean unqualified) {
        this.unqualified = unqualified;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getServerImageType() {
        return serverImageType;
    }

    public void setServerImageType(int serverImageType) {
        this.serverImageType = serverImageType;
    }

    public int getSizeModel() {
        return sizeModel;
    }

    public void setSizeModel(int sizeModel) {
        this.sizeModel = sizeModel;
    }
}
