/*
 * Builds an avatar view from an inflated layout that holds a rounded image and a small verified
 * badge placed on the image's rim at 315 degrees, the upper right of the circle. The constructor
 * reads size, shape, border and source from XML attributes. Later size setters move the badge
 * through setStatusRadian and positionState, and resize it too when it uses its default size.
 * Badge visibility comes from the verify attribute or from setStatusIcon.
 */
package news.common.base.avatarverified;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.news.common.R;

public class RoundedVerified extends FrameLayout {

    private RoundedImageView imageView;
    private ImageView statusIcon;
    /**
     * Recorded by setStatusIcon; nothing in this class reads it back.
     */
    private STATUS status = STATUS.UDF;
    private int src;
    /**
     * True when the badge width equals one third of the image width, so the badge keeps that ratio
     * when the image is resized.
     */
    private boolean isSetStatusIconSize = false;

    public enum STATUS {
        VERIFYED,
        UDF
    }

    public RoundedVerified(Context context) {
        this(context, null);
    }

    public RoundedVerified(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedVerified(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating into this view must come first, since every findViewById below looks up the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.avatar_verify_layout, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedVerified, defStyle, 0);
        //RoundedImageView
        imageView = (RoundedImageView) findViewById(R.id.ravatar);
        // The getDimension fallback is in raw pixels, so an unset size gives a 55 px square.
        imageView.getLayoutParams().width = (int) a.getDimension(R.styleable.RoundedVerified_Rwidth, 55);
        imageView.getLayoutParams().height = (int) a.getDimension(R.styleable.RoundedVerified_Rheight, 55);
        imageView.setOval(a.getBoolean(R.styleable.RoundedVerified_oval, false));
        imageView.setBorderWidth((int) a.getDimension(R.styleable.RoundedVerified_RborderWidth, 0));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        src = a.getResourceId(R.styleable.RoundedVerified_src, R.drawable.ic_avatar_viewholder);
        imageView.setBorderColor(a.getColor(R.styleable.RoundedVerified_borderColor, Color.parseColor("#ffffff")));
        setRoundImageId(src);

        statusIcon = (ImageView) findViewById(R.id.txtVerify);
        int width = imageView.getLayoutParams().width;
        // The badge defaults to a third of the image width: 55 px gives 18 px by integer division.
        int w = (int) a.getDimension(R.styleable.RoundedVerified_RVerifiedWidth, width / 3);
        int h = (int) a.getDimension(R.styleable.RoundedVerified_RVerifiedHeight, width / 3);

        // An explicit badge width that happens to equal width / 3 also turns on auto-resizing.
        if (w == width / 3) {
            isSetStatusIconSize = true;
        }

        // With a 90 px image and a 30 px badge, r is 45 and the half width is 15, giving margins
        // of 61 left and -3 top.
        int[] xy = positionState(width / 2, 315, w / 2);
        FrameLayout.LayoutParams txtVerifyLayoutParams = new FrameLayout.LayoutParams(w, h);
        txtVerifyLayoutParams.leftMargin = xy[0];
        txtVerifyLayoutParams.topMargin = xy[1];
        statusIcon.setLayoutParams(txtVerifyLayoutParams);
        statusIcon.setVisibility(a.getBoolean(R.styleable.RoundedVerified_verify, false) ? View.VISIBLE : View.INVISIBLE);

        // Recycle only after the last attribute read; the TypedArray can't be used afterwards.
        a.recycle();
    }

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    private void setStatusRadian() {
        int width = imageView.getLayoutParams().width;
        // Layout constants such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so the
        // badge is only repositioned once a real pixel width is set.
        if (width <= 0) return;
        int w_status = statusIcon.getLayoutParams().width;
        int h_status = statusIcon.getLayoutParams().height;
        if (isSetStatusIconSize) {
            w_status = h_status = width / 3;
        }

        // Only the width serves as the diameter, so setRoundHeight also repositions against the
        // width.
        int[] xy = positionState(width / 2, 315, w_status / 2);
        FrameLayout.LayoutParams txtVerifyLayoutParams = new FrameLayout.LayoutParams(w_status, h_status);
        Log.v("x = ", xy[0] + "");
        Log.v("y = ", xy[1] + "");
        txtVerifyLayoutParams.leftMargin = xy[0];
        txtVerifyLayoutParams.topMargin = xy[1];
        statusIcon.setLayoutParams(txtVerifyLayoutParams);
    }

    public RoundedVerified setDefaultColor(int resColor) {
        // resColor is a color resource id, not a color value.
        imageView.setBackgroundColor(getResources().getColor(resColor));
        return this;
    }

    private int[] positionState(float r, int angle, float w) {
        // Finds the point on the circle of radius r centred at (r, r) and shifts it left and up by
        // the badge half width, so the badge centre lands on the rim, with y raised a further 2
        // px. Screen y grows downward, so sin(315°) ≈ -0.707 moves the point up. The casts
        // truncate toward zero, so y = -3.82 becomes -3.
        int x = (int) ((r * Math.cos(Math.toRadians(angle)) + r) - w);
        int y = (int) ((r * Math.sin(Math.toRadians(angle)) + r) - w - 2);
        return new int[]{x, y};
    }

    public RoundedImageView getRoundImage() {
        return imageView;

    }

    public void setOval(boolean oval) {
        imageView.setOval(oval);

    }

    public void setStatusIcon(STATUS status) {
        this.status = status;
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        statusIcon.setVisibility(status == STATUS.VERIFYED ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRoundImageId(int id) {
        imageView.setImageResource(id);

    }

    public void setRoundImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);

    }

    public void setRoundWidth(int w) {
        imageView.getLayoutParams().width = w;
        // Moves the badge to the new width, and resizes it as well when it uses the default size.
        setStatusRadian();

    }

    public void setRoundHeight(int h) {
        imageView.getLayoutParams().height = h;
        setStatusRadian();

    }

    public void setBorderWidth(int w) {
        imageView.setBorderWidth(w);

    }

}
