/*
 * Draws a user avatar inside a circle, a rounded rectangle or a plain rectangle, on top of
 * Fresco's image loading. The setters set the avatar text, placeholder resource, background color
 * and URL, and the load listener flips imageLoaded when the request for the current URL finishes.
 * onDraw reads that state to pick one of three paths: the loaded drawable clipped by a cached mask
 * bitmap, a placeholder resource, or initials on a colored background. Each path can add an
 * outline and a translucent status overlay. The radius field picks the shape for the mask, the
 * background and the outline.
 */
package com.belrebex.base.core.widget.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.router.service.OrgApi;
import com.belrebex.uban.UrlConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 圆形圆角 自定义头像控件
 */
public class AvatarImageView extends SimpleDraweeView {

    /**
     * URL of the latest request, including any appended "&fileType=0"; load callbacks for any
     * other URL are ignored.
     */
    private String            currentUrl;
    private int               backgroundColor;
    private int               placeholderResId;
    private Paint             fillPaint;
    private Paint             strokePaint;
    private Paint             textPaint;
    private Paint             nameTextPaint;
    private Paint             bitmapPaint;
    private String            avatarText;
    /**
     * Set true by a successful load or an image setter; while avatarText is non-empty, onDraw
     * draws the drawable only when this is true.
     */
    private boolean           imageLoaded;
    private Context           context;
    /**
     * When true, onDraw and setImageURI fall through to plain SimpleDraweeView behavior with no
     * masking or text.
     */
    private boolean           usedAsNormalView;
    private RectF             bounds;
    private OnImgLoadListener imgLoadListener;
    private Paint             maskPaint;
    /**
     * Shape selector for drawClipShape: 0 draws a circle, a positive value draws a rounded
     * rectangle with that corner radius, and a negative value draws a plain rectangle.
     */
    private int               radius;
    /**
     * Marks radius as set by setRadius; while false and radius is 0, the first draw replaces it
     * with 10% of the width and keeps that value.
     */
    private boolean           useRadius;
    /**
     * Mask bitmaps shared by every instance, keyed by width, height and radius joined as text; for
     * example 100, 100 and 10 give "10010010".
     */
    public static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    private String            userStatus;                                        //用户状态
    private float strokeWidth;                            //边线宽度
    private int strokeColor;
    /**
     * DST_IN keeps the pixels already in the layer only where the mask is opaque, so drawing the
     * mask bitmap cuts the avatar to the mask's shape.
     */
    private final static Xfermode xferModeDstIn =
            new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public interface OnImgLoadListener {
        void onImageLoaded(boolean result);
    }

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Drops both cached forms of the default avatar URL, with and without "&fileType=0", which
     * matches the two forms loadUrl can request. It does nothing when uid is empty, when the
     * current org has an avatar text, or when there is no network connection.
     */
    public static void evictAvatarCache(Context context, String uid) {
        if (!TextUtils.isEmpty(uid)) {
            long orgId = Router.getService(OrgApi.class, "app").getCurrentOrgId();
            String orgAvatar = Router.getService(OrgApi.class, "app").getOrgAvatar(orgId);
            if (!TextUtil.isNullText(orgAvatar)) {
                return;
            }

            if (WifiUtils.isNetworkConnected(context)) {
                String url = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + uid;
                evictUrl(url);
                evictUrl(url + "&fileType=0");
            }
        }
    }

    private static void evictUrl(String url) {
        Uri uri = Uri.parse(url);
        Fresco.getImagePipeline().evictFromCache(uri);
    }

    public AvatarImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
        // The stroke width defaults to 0, so no outline is drawn, and the color defaults to
        // c_white; both must be read before initPaints, which copies them into strokePaint.
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.AvatarImageView, defStyle, 0);
        strokeWidth = ta.getDimension(R.styleable.AvatarImageView_stroke, 0);
        strokeColor = ta.getColor(R.styleable.AvatarImageView_strokeColor, getResources()
                .getColor(R.color.c_white));
        ta.recycle();
        initPaints();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * 获取目的Bitmap
     * @param mRect mask的绘制区域
     * @return 返回一个Bitmap，即mask的样式
     */
    private Bitmap getMaskBitmap(RectF mRect) {
        // Builds the mask after the view has a size; a width or height of 0 would make
        // Bitmap.createBitmap throw, and onDraw's catch blocks absorb that.
        int width = getWidth();
        int height = getHeight();
        Bitmap maskBitmap;
        if (useRadius == false && radius == 0) {
            // 若radius未初始化,初始化radius为view大小的10%
            radius = (int) (width * 0.1f);
        }
        // 先从cache中读取
        maskBitmap = bitmapCache.get("" + width + height + radius);
        if (maskBitmap == null) { // 若cache中没有,则创建相应的bitmap
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(maskBitmap);
            // 画mask,样式是实心圆形或圆角
            drawClipShape(newCanvas, mRect, radius, this.maskPaint);
            // 存入cache
            bitmapCache.put("" + width + height + radius, maskBitmap);
        }
        return maskBitmap;
    }

    /**
     * Captures the URL its request was made for, so a result that arrives after a newer loadUrl
     * call does not change imageLoaded or call the listener.
     */
    class ImageLoadListener extends BaseControllerListener<ImageInfo> {
        String url;

        public ImageLoadListener(String url) {
            this.url = url;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if (!TextUtils.isEmpty(currentUrl) && this.url.equals(currentUrl)) {
                imageLoaded = false;
                if (imgLoadListener != null) {
                    imgLoadListener.onImageLoaded(false);
                }
            }
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            // A null image info is ignored, so neither imageLoaded nor the listener changes.
            if (null == imageInfo) {
                return;
            }
            if (!TextUtils.isEmpty(currentUrl)
                    && this.url.equals(currentUrl)) {
                imageLoaded = true;
                if (imgLoadListener != null) {
                    imgLoadListener.onImageLoaded(true);
                }
            }
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        }
    }

    /**
     * With showRng, "&fileType=0" is appended only when the URL already has a query, so
     * ".../sfs/avatar?uid=42" becomes ".../sfs/avatar?uid=42&fileType=0" while a URL without "?"
     * is used unchanged.
     */
    private void loadUrl(String url, boolean showRng) {
        if (showRng) {
            if (url.contains("?")) {
                currentUrl = url + "&fileType=0";
            } else {
                currentUrl = url;
            }
        } else {
            currentUrl = url;
        }

        // Any exception while building the request or controller is swallowed, leaving currentUrl
        // updated but the old controller in place.
        try {
            // The SMALL cache choice sends these requests to Fresco's small-image disk cache.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(currentUrl))
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();
            PipelineDraweeControllerBuilder
                    builder =
                    Fresco.newDraweeControllerBuilder()
                            .setControllerListener(new ImageLoadListener(currentUrl));
            setController(builder.setImageRequest(request).build());
        } catch (Exception e) {
        }
    }

    private void drawBackground(Canvas canvas, RectF bounds) {
        this.drawColorBackground(canvas, bounds, backgroundColor, 255);
    }

    private void drawColorBackground(Canvas canvas, RectF bounds, int backgroundColor, int alpha) {
        int color = backgroundColor;
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
        // Uses the same lazy 10%-of-width rule as getMaskBitmap, so the background and the mask
        // share the radius that whichever runs first computes.
        if (useRadius == false && radius == 0) {
            // 若radius未初始化,初始化radius为view大小的10%
            radius = (int) (getWidth() * 0.1f);
        }
        this.drawClipShape(canvas, bounds, radius, fillPaint);
    }

    private void drawClipShape(Canvas canvas, RectF mRect, int mRadius, Paint paint) {
        if (mRadius == 0) // 若mRadius为0，表示圆形
        {
            // Corner radii of half the width and half the height make the rounded rectangle a
            // circle when the view is square, or an ellipse otherwise.
            canvas.drawRoundRect(mRect, getWidth() / 2, getHeight() / 2, paint);
        } else if (mRadius > 0) {
            // 若mRadius大于0，表示圆角矩形
            canvas.drawRoundRect(mRect, mRadius, mRadius, paint);
        } else {
            // 正常矩形
            canvas.drawRect(mRect, paint);
        }

    }

    private void initPaints() {
        bitmapPaint = new Paint();
        // The bitmap paint carries the DST_IN mode and is used only to draw the mask bitmap.
        bitmapPaint.setFilterBitmap(false);
        bitmapPaint.setXfermode(xferModeDstIn);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        // Copies textPaint's white color and anti-aliasing, then recolors it for the status text
        // drawn over the translucent overlay.
        nameTextPaint = new Paint(textPaint);
        nameTextPaint.setTextAlign(Paint.Align.CENTER);
        nameTextPaint.setColor(getResources().getColor(R.color.c_dark));
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0xff000000); // 随便定义一个颜色即可
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Computes the background color from avatarText, so callers must set avatarText before calling
     * this.
     */
    private void resetState() {
        imageLoaded = false;
        placeholderResId = 0;
        backgroundColor = getAvatarColor(avatarText);
        currentUrl = "";
    }

    private void setAvatarText(String name) {
        // Stores the initials TextUtil.getInitials derives from the name, then clears the
        // placeholder, the URL and the loaded flag.
        avatarText = TextUtil.getInitials(name);
        resetState();
    }

    /**
     * The org avatar is used only when it starts with "http"; otherwise the default avatar
     * endpoint for the uid is used. Nothing loads when uid is empty or "0", but the view is always
     * invalidated.
     */
    private void loadAvatar(long orgId, String uid, boolean showRng) {
        String orgAvatar = "";
        if (orgId > 0) {
            orgAvatar = Router.getService(OrgApi.class, "app").getOrgAvatar(orgId);
        }
        if (!TextUtils.isEmpty(uid) && !uid.equals("0")) {
            long id = 0;
            // A uid that is not a number leaves id at 0, which is outside the reserved ranges, so
            // the default URL is kept.
            try {
                id = Long.valueOf(uid);
            } catch (Throwable e) {

            }
            String url = orgAvatar;
            if (TextUtil.isNullText(url) || !url.startsWith("http")) {
                url = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + uid;
            }

            // Uids from 1 to 999 and from 10000 to 20000 get a static icon; for example uid "500"
            // loads messageIconBaseUrl + "500.png", and the "&fileType=0" suffix is never added.
            if ((id >= 10000 && id <= 20000)
                    || (id > 0 && id < 1000)) {
                // reserved ids use a static png icon
                url = UrlConfig.messageIconBaseUrl + uid + ".png";
                showRng = false;
            }

            loadUrl(url, showRng);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes the text from the measured width: at 120 px the initials are 39.6 px and the
        // status text is 33.6 px.
        textPaint.setTextSize((float) this.getMeasuredWidth() * 0.33F);
        nameTextPaint.setTextSize((float) this.getMeasuredWidth() * 0.28F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (usedAsNormalView) {
            super.onDraw(canvas);
            return;
        }
        // Reuses one RectF and updates its right and bottom edges, so size changes carry through
        // to the masks and backgrounds.
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        } else {
            bounds.right = getWidth();
            bounds.bottom = getHeight();
        }
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Computes the baseline that centers the text vertically: with height 100, top -30 and
        // bottom 8, (100 - 8 - 30) / 2 + 30 gives 61.
        int textY = (int) ((getHeight() - fm.bottom + fm.top) / 2 - fm.top);
        // An empty avatarText means only an image is expected, so this path runs even before a
        // load finishes; the text path draws only when imageLoaded is false.
        if (TextUtils.isEmpty(avatarText) || imageLoaded) {
            try {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // Drawing into an offscreen layer makes the DST_IN mask cut only the avatar
                    // pixels, not what is already behind the view; restoreToCount then composites
                    // the result.
                    int id = canvas
                            .saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                                    | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(canvas);
                    //画出圆形模板
                    canvas.drawBitmap(getMaskBitmap(bounds), 0, 0, bitmapPaint);
                    if (strokeWidth != 0) {
                        // The outline is drawn inside the layer after the mask, so it is not
                        // clipped by the mask.
                        drawClipShape(canvas, bounds, radius, strokePaint);
                    }
                    canvas.restoreToCount(id);
                } else {
                    // With no drawable yet, it falls back to the colored shape and, if avatarText
                    // is non-empty, the initials.
                    drawBackground(canvas, bounds);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    if (!TextUtils.isEmpty(avatarText)) {
                        canvas.drawText(avatarText, getWidth() / 2, textY, textPaint);
                    }
                    if (strokeWidth != 0) {
                        drawClipShape(canvas, bounds, radius, strokePaint);
                    }
                }
            } catch (Exception e) {
                // ignore
            } catch (Throwable throwable) {
                //do nothing here
            }
        } else {
            // This branch runs when avatarText is non-empty and no image has loaded; a placeholder
            // resource takes the place of the text.
            if (placeholderResId != 0) {
                try {
                    // The placeholder is stretched to the full view and masked only for this
                    // avatar text; for any other text the resource is decoded and drawn centered
                    // at its own size over the background.
                    if (avatarText.equals("miliao")) {
                        Drawable drawable = getResources().getDrawable(placeholderResId);
                        int id = canvas
                                .saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                                        | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                        drawable.setBounds(0, 0, getWidth(), getHeight());
                        drawable.draw(canvas);
                        //画出圆形模板
                        canvas.drawBitmap(getMaskBitmap(bounds), 0, 0, bitmapPaint);
                        if (strokeWidth != 0) {
                            drawClipShape(canvas, bounds, radius, strokePaint);
                        }
                        canvas.restoreToCount(id);
                    } else {
                        drawBackground(canvas, bounds);
                        Bitmap avatarBmp = BitmapFactory.decodeResource(getResources(), placeholderResId);
                        if (avatarBmp != null) {
                            int avartWidth = avatarBmp.getWidth();
                            int avatarHeight = avatarBmp.getHeight();

                            int w = getWidth();
                            int h = getHeight();
                            // Centers the bitmap without scaling: a 40 px bitmap in a 100 px view
                            // is drawn at (30, 30).
                            canvas.drawBitmap(avatarBmp, (w - avartWidth) / 2, (h - avatarHeight) / 2, null);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            } else {
                drawBackground(canvas, bounds);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(0xFFFFFFFF);
                // Resets the text color to white before drawing the initials, with the outline
                // drawn on top.
                canvas.drawText(avatarText, getWidth() / 2, textY, textPaint);
                if (strokeWidth != 0) {
                    drawClipShape(canvas, bounds, radius, strokePaint);
                }
            }

        }

        // The status overlay covers every path: the shape filled white at alpha 153 (60%), then
        // the status text centered on the same baseline as the initials.
        if (!TextUtils.isEmpty(userStatus)) {
            drawColorBackground(canvas, bounds, Color.WHITE, 153);
            canvas.drawText(userStatus, getWidth() / 2, textY, nameTextPaint);
        }
    }

    /**
     * Sets a non-empty avatar text so onDraw takes the placeholder branch, and clears currentUrl
     * so any load still running is ignored.
     */
    public void setDefaultAvatar(int color, int resId) {
        imageLoaded = false;
        backgroundColor = color;
        placeholderResId = resId;
        avatarText = "aa";
        currentUrl = "";
        invalidate();
    }

    /**
     * Shows the color and placeholder, with "a" as the avatar text, until the load for the uid in
     * the current org succeeds.
     */
    public void setUserAvatar(int color, int resId, String uid) {
        imageLoaded = false;
        backgroundColor = color;
        placeholderResId = resId;
        avatarText = "a";
        loadAvatar(Router.getService(OrgApi.class, "app").getCurrentOrgId(), uid, true);
    }

    public void setAvatar(long orgId, String name, String uid) {
        setAvatarText(name);
        loadAvatar(orgId, uid, true);
    }

    /**
     * Unlike setTextAndUrl, this loads the URL without the "&fileType=0" suffix and keeps the
     * existing avatar text.
     */
    public void setAvatarUrl(String url) {
        resetState();
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url, false);
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            imageLoaded = true;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            imageLoaded = true;
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (resId != 0) {
            imageLoaded = true;
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        if (usedAsNormalView) {
            super.setImageURI(uri);
            return;
        }

        // A null URI loads "", which makes the listener ignore the result, since it skips
        // callbacks while currentUrl is empty.
        if (uri == null) {
            loadUrl("", false);
        } else {
            // Marks the view as loaded before the request finishes, so onDraw draws the drawable
            // path; a later failure resets the flag to false.
            imageLoaded = true;
            if (uri.toString().startsWith("http")) {
                loadUrl(uri.toString(), true);
                return;
            } else {
                super.setImageURI(uri);
                return;
            }
        }
    }

    public void setOnImgLoadListener(OnImgLoadListener listener) {
        this.imgLoadListener = listener;
    }

    /**
     * -1 gives a plain rectangle; any other value, including 0 for a circle, stops the
     * 10%-of-width default.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        if (radius == -1) {
            useRadius = false;
        } else {
            useRadius = true;
        }
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        // Updates the paint directly because initPaints copied strokeColor only once.
        strokePaint.setColor(color);
        invalidate();
    }

    public void setUsedAsNormalView(boolean bNormal) {
        usedAsNormalView = bNormal;
    }

    public void setUserStatus(String status) {
        this.userStatus = status;
        invalidate();
    }

    /**
     * Changes the value onDraw checks to decide whether to draw an outline; strokePaint's width is
     * left as it is.
     */
    public void setstrokeSize(int size) {
        strokeWidth = size;
    }

    /**
     * Black for an empty name; otherwise the color comes from CommonUtils.getRandomColor for the
     * name.
     */
    public int getAvatarColor(String name) {
        int color = Color.BLACK;
        if (TextUtils.isEmpty(name)) {
            return color;
        }
        return CommonUtils.getRandomColor(context, name);
    }

    public boolean isImageLoaded() {
        return this.imageLoaded;
    }

    public String getmUrl() {
        return this.currentUrl;
    }

    /**
     * Sets the initials from the name, then loads with the caller's choice of the "&fileType=0"
     * suffix.
     */
    public void loadAvatarWithFlag(long orgId, String name, String uid, boolean showRng) {
        setAvatarText(name);
        loadAvatar(orgId, uid, showRng);
    }

    public void setTextAvatar(String avatarText, int resId) {
        imageLoaded = false;
        this.avatarText = avatarText;
        currentUrl = "";
        backgroundColor = getAvatarColor(avatarText);
        placeholderResId = resId;
        invalidate();
    }

    public void setAvatarByUser(String name, String userId) {
        // The suffix is added when the id is not a number or is above 20000, and left off for ids
        // from 0 to 20000.
        boolean needRoundCircle = true;
        try {
            long uid = Long.valueOf(userId);
            needRoundCircle = (uid > 20000);
        } catch (Exception e) {
        }

        loadAvatarWithFlag(Router.getService(OrgApi.class, "app").getCurrentOrgId(), name,
                userId, needRoundCircle);
    }

    /**
     * Passes orgId through the uid parameter of loadAvatarWithFlag, together with the current
     * org's id.
     */
    public void setOrgAvatar(String name, String orgId, boolean showRng) {
        loadAvatarWithFlag(Router.getService(OrgApi.class, "app").getCurrentOrgId(), name,
                orgId, showRng);
    }

    public void setTextAndUrl(String avatarTxt, String url){
        setAvatarText(avatarTxt);
        if(!TextUtils.isEmpty(url)){
            loadUrl(url, true);
        }

        invalidate();
    }

    /**
     * Always requests the default avatar endpoint with the suffix, even when uid is empty.
     */
    public void setAvatarFromUid(String avatarTxt, String uid){
        setAvatarText(avatarTxt);
        String url = UrlConfig.fileBaseUrl + "sfs/avatar?uid=" + uid;
        loadUrl(url, true);

        invalidate();
    }
}
