/*
 * Draws a 120 by 48 picture of four random characters and remembers them, so a caller reads
 * getCode() after createBitmap() to check what the user typed.
 */
package app.avatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws a picture code: four random letters and digits on a light background. getCode() gives
 * the code of the last picture drawn.
 */
public class CaptchaGenerator {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int WIDTH = 120;
    private static final int HEIGHT = 48;
    private static CaptchaGenerator instance;
    private final Random random = new Random();
    private String code = "";

    /**
     * Created on the first call and shared afterwards, so every caller sees the same last code.
     */
    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        // Replaces the previous code, so an older picture no longer matches getCode().
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(32);
        paint.setColor(Color.rgb(30, 60, 120));
        for (int i = 0; i < code.length(); i++) {
            // Characters sit 26 px apart from x = 12, at 12, 38, 64 and 90, all on baseline 36.
            canvas.drawText(String.valueOf(code.charAt(i)), 12 + i * 26, 36, paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
