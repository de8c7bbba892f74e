// Stand-in for the media library's media description; r keeps the platform description it came from.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Fields are public here, unlike the support library, which keeps them private behind getters such
 * as getMediaId.
 */
public final class MediaDescriptionCompat {
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Bitmap icon;
    public final Uri iconUri;
    public final Bundle extras;
    public final Uri mediaUri;
    public Object r;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description,
            Bitmap icon, Uri iconUri, Bundle extras, Uri mediaUri) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.iconUri = iconUri;
        this.extras = extras;
        this.mediaUri = mediaUri;
    }
}
