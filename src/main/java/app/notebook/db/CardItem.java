package app.notebook.db;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

public final class CardItem {
    public final String category;
    public String colorHex;
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    public Bitmap thumbnail;
    public final String date;
    public final byte[] image;
    public boolean isSelected = false;
    public final Integer id;
    public final String summary;
    public final String tag;
    public final String name;
    public final String bottomLine;
    public final String textSize;
    public final String source;
    public final String recordMicDir;
    public final String iconName;
    public final String note;

    public CardItem(int id, String name, String summary, String category, String source, String textSize,
            String date, String colorHex, String tag, String bottomLine, byte[] image, String recordMicDir, String iconName,
            String note) {
        this.red = 0;
        this.green = 0;
        this.blue = 0;
        this.isSelected = false;
        this.id = id;
        this.name = name;
        this.category = category;
        this.summary = summary;
        this.textSize = textSize;
        this.source = source;
        this.colorHex = colorHex;
        this.bottomLine = bottomLine;
        this.tag = tag;
        this.image = image;
        this.date = date;
        this.recordMicDir = recordMicDir;
        this.iconName = iconName;
        this.note = note;

        try {
            int colorValue = Integer.parseInt(this.colorHex);
            this.red = (0xFF0000 & colorValue) >> 16;
            this.green = (0xFF00 & colorValue) >> 8;
            this.blue = colorValue & 0xFF;
            this.colorHex = String.valueOf(Color.rgb(this.red, this.green, this.blue));
        } catch (Exception e) {
            // Falls back to opaque red when the stored colour cannot be parsed.
            int parseInt = Integer.parseInt(String.valueOf(-65536));
            this.colorHex = String.valueOf(parseInt);
            this.red = (parseInt & 0xFF0000) >> 16;
            this.green = (parseInt & 0xFF00) >> 8;
            this.blue = parseInt & 0xFF;
        }
        try {
            Matrix matrix = new Matrix();
            float newSize = 100;

            Bitmap bitmap = BitmapFactory.decodeByteArray(this.image, 0, this.image.length);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            matrix.postScale(newSize / width, newSize / height);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            Bitmap result = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);

            this.thumbnail = result;
        } catch (Exception ignored) {

        }
    }
}
