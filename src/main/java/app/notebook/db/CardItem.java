/*
 * Holds one stored note card. The constructor normalises the stored text colour into RGB
 * components and a full-alpha colour string, and decodes the stored image into a 100×100
 * thumbnail. Each step swallows its own failure, leaving a red fallback colour or a null thumbnail
 * instead of throwing.
 */
package app.notebook.db;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

public final class CardItem {
    public final String content;
    /**
     * Not final because the constructor rewrites it to the decimal string of the colour it parsed.
     */
    public String textColor;
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    public Bitmap thumbnail;
    public final String starTag;
    public final byte[] image;
    public boolean isSelected = false;
    public final Integer id;
    public final String title;
    public final String background;
    public final String mode;
    public final String bottomLine;
    public final String textSize;
    public final String lastUseTime;
    public final String recordMicDir;
    public final String alarmTime;
    public final String alarmWeek;

    public CardItem(int id, String mode, String title, String content, String lastUseTime, String textSize,
            String starTag, String textColor, String background, String bottomLine, byte[] image, String recordMicDir, String alarmTime,
            String alarmWeek) {
        this.red = 0;
        this.green = 0;
        this.blue = 0;
        this.isSelected = false;
        this.id = id;
        this.mode = mode;
        this.content = content;
        this.title = title;
        this.textSize = textSize;
        this.lastUseTime = lastUseTime;
        this.textColor = textColor;
        this.bottomLine = bottomLine;
        this.background = background;
        this.image = image;
        this.starTag = starTag;
        this.recordMicDir = recordMicDir;
        this.alarmTime = alarmTime;
        this.alarmWeek = alarmWeek;

        try {
            int colorValue = Integer.parseInt(this.textColor);
            // The masks drop the alpha byte. For "16711680" (0xFF0000), red becomes 255 and green
            // and blue 0, and Color.rgb then stores "-65536", the same colour with full alpha.
            this.red = (0xFF0000 & colorValue) >> 16;
            this.green = (0xFF00 & colorValue) >> 8;
            this.blue = colorValue & 0xFF;
            this.textColor = String.valueOf(Color.rgb(this.red, this.green, this.blue));
        } catch (Exception e) {
            // Falls back to opaque red when the stored colour cannot be parsed.
            int fallbackColor = Integer.parseInt(String.valueOf(Color.RED));
            this.textColor = String.valueOf(fallbackColor);
            // Color.RED is 0xFFFF0000, so this gives red 255, green 0 and blue 0. A null or
            // non-numeric stored colour lands here.
            this.red = (fallbackColor & 0xFF0000) >> 16;
            this.green = (fallbackColor & 0xFF00) >> 8;
            this.blue = fallbackColor & 0xFF;
        }
        try {
            Matrix matrix = new Matrix();
            // Width and height are each scaled to 100 pixels, so the aspect ratio is not kept: a
            // 400×200 image scales by 0.25 and 0.5.
            float newSize = 100;

            // A null image fails on this.image.length, and undecodable bytes make decodeByteArray
            // return null, which fails on getWidth. The empty catch then leaves thumbnail null.
            Bitmap bitmap = BitmapFactory.decodeByteArray(this.image, 0, this.image.length);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            matrix.postScale(newSize / width, newSize / height);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            this.thumbnail = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception ignored) {

        }
    }
}
