// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker), which no registry serves here.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/** What EasyImage.handleActivityResult reports: a picked image, an error, or a canceled pick. */
public abstract class DefaultCallback {
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
