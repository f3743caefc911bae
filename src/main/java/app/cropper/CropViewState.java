/*
 * Keeps a crop view's settings and state across save and restore by writing them to a Parcel and
 * reading them back. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order and with the same types, because a Parcel stores no field names. A field moved,
 * added or removed on one side only shifts every later read. Booleans are stored as ints, enums
 * and the compress format as serialized objects, and uris as parcelables.
 */
package app.cropper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.StateCreator;

public final class CropViewState extends View.BaseSavedState { //Saved State Of Crop Image
    /**
     * Android looks up this static field by the name CREATOR to rebuild the state from a Parcel,
     * so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new StateCreator(14);
    /**
     * borderMode has the same type as guidelinesMode and is written right after it.
     */
    public GuidelinesMode borderMode;
    public boolean noOutputImage;
    public boolean draw;
    public int requestedWidth;
    public int requestedHeight;
    public float initialScale;
    public float initialTranslateX;
    public float initialTranslateY;
    public float translateX;
    public float translateY;
    public boolean animated;
    public int requestedSampleSize;
    public int requestSizeOptions;
    public float rotationBaseX;
    public float rotationBaseY;
    public boolean rectChanged;
    public int maxWidth;
    public int maxHeight;
    public Uri inputUri;
    public Uri outputUri;
    public Bitmap.CompressFormat compressFormat;
    public int compressQuality;
    public boolean animatingText;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public int borderWidth;
    public int maxZoomLevel;
    public boolean borderRounds;
    public int minCropWindowWidth;
    public int minCropWindowHeight;
    public int degreesRotated;
    public int textFormat;
    public CropShape cropShape;
    public int overlayColor;
    public int borderColor;
    public int textColor;
    public GuidelinesMode guidelinesMode;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parent's state is written first because the BaseSavedState(Parcel) constructor reads
        // it first.
        super.writeToParcel(parcel, flags);
        // This write order must match the reads in the Parcel constructor one for one.
        parcel.writeSerializable(this.cropShape);
        parcel.writeInt(this.overlayColor);
        parcel.writeInt(this.borderColor);
        parcel.writeInt(this.textColor);
        parcel.writeSerializable(this.guidelinesMode);
        parcel.writeSerializable(this.borderMode);
        // Each boolean is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(this.noOutputImage ? 1 : 0);
        parcel.writeInt(this.draw ? 1 : 0);
        parcel.writeInt(this.requestedWidth);
        parcel.writeInt(this.requestedHeight);
        parcel.writeFloat(this.initialScale);
        parcel.writeFloat(this.initialTranslateX);
        parcel.writeFloat(this.initialTranslateY);
        parcel.writeFloat(this.translateX);
        parcel.writeFloat(this.translateY);
        parcel.writeInt(this.animated ? 1 : 0);
        parcel.writeInt(this.requestedSampleSize);
        parcel.writeInt(this.requestSizeOptions);
        parcel.writeFloat(this.rotationBaseX);
        parcel.writeFloat(this.rotationBaseY);
        parcel.writeInt(this.rectChanged ? 1 : 0);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        // Both uris are written with the same flags this method received.
        parcel.writeParcelable(this.inputUri, flags);
        parcel.writeParcelable(this.outputUri, flags);
        // CompressFormat is an enum, so it goes through writeSerializable in the same way as the
        // crop shape.
        parcel.writeSerializable(this.compressFormat);
        parcel.writeInt(this.compressQuality);
        parcel.writeInt(this.animatingText ? 1 : 0);
        parcel.writeInt(this.outputRequestWidth);
        parcel.writeInt(this.outputRequestHeight);
        parcel.writeInt(this.borderWidth);
        parcel.writeInt(this.maxZoomLevel);
        parcel.writeInt(this.borderRounds ? 1 : 0);
        parcel.writeInt(this.minCropWindowWidth);
        parcel.writeInt(this.minCropWindowHeight);
        parcel.writeInt(this.degreesRotated);
        parcel.writeInt(this.textFormat);
    }

    public CropViewState(Parcel parcel) {
        super(parcel);
        // The reads must keep the exact order of writeToParcel; a cast failing here means the two
        // lists no longer match.
        this.cropShape = (CropShape) parcel.readSerializable();
        this.overlayColor = parcel.readInt();
        this.borderColor = parcel.readInt();
        this.textColor = parcel.readInt();
        this.guidelinesMode = (GuidelinesMode) parcel.readSerializable();
        this.borderMode = (GuidelinesMode) parcel.readSerializable();
        this.noOutputImage = parcel.readInt() != 0;
        this.draw = parcel.readInt() != 0;
        this.requestedWidth = parcel.readInt();
        this.requestedHeight = parcel.readInt();
        this.initialScale = parcel.readFloat();
        this.initialTranslateX = parcel.readFloat();
        this.initialTranslateY = parcel.readFloat();
        this.translateX = parcel.readFloat();
        this.translateY = parcel.readFloat();
        this.animated = parcel.readInt() != 0;
        this.requestedSampleSize = parcel.readInt();
        this.requestSizeOptions = parcel.readInt();
        this.rotationBaseX = parcel.readFloat();
        this.rotationBaseY = parcel.readFloat();
        this.rectChanged = parcel.readInt() != 0;
        this.maxWidth = parcel.readInt();
        this.maxHeight = parcel.readInt();
        // Uri's class loader is passed so the uri can be rebuilt; a uri written as null reads back
        // as null.
        this.inputUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.outputUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.compressFormat = (Bitmap.CompressFormat) parcel.readSerializable();
        this.compressQuality = parcel.readInt();
        this.animatingText = parcel.readInt() != 0;
        this.outputRequestWidth = parcel.readInt();
        this.outputRequestHeight = parcel.readInt();
        this.borderWidth = parcel.readInt();
        this.maxZoomLevel = parcel.readInt();
        this.borderRounds = parcel.readInt() != 0;
        this.minCropWindowWidth = parcel.readInt();
        this.minCropWindowHeight = parcel.readInt();
        this.degreesRotated = parcel.readInt();
        this.textFormat = parcel.readInt();
    }

    public CropViewState(Parcelable parcelable) {
        // This only wraps the parent state; every field keeps its default of null, 0 or false
        // until it is set.
        super(parcelable);
    }
}
