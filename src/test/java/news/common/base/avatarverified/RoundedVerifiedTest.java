/*
 * A Robolectric test that builds RoundedVerified from a hand-made AttributeSet and checks the
 * sizes, badge and default image it reads from those attributes. It then draws the inner
 * RoundedImageView into a bitmap and samples pixels to tell the oval and rounded-corner shapes
 * apart, border included. Finally it switches the verify badge through setStatusIcon.
 */
package news.common.base.avatarverified;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.news.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing onto a Bitmap produce real pixels that getPixel can inspect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedVerifiedTest {

    /**
     * Measures and lays out the image at exactly 60x60 and draws it into a 60x60 ARGB bitmap, so
     * every sampled coordinate lies in that square.
     */
    private static Bitmap draw(RoundedImageView image) {
        image.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 60, 60);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void readsItsAttributesAndDrawsTheImageOvalOrRoundedWithItsBorder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Sizes are given in px so they reach the layout params unchanged, whatever the screen
        // density.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.Rwidth, "60px")
                .addAttribute(R.attr.Rheight, "60px")
                .addAttribute(R.attr.RborderWidth, "4px")
                .addAttribute(R.attr.oval, "true")
                .addAttribute(R.attr.verify, "true")
                .addAttribute(R.attr.borderColor, "#ff0000")
                .build();
        RoundedVerified verified = new RoundedVerified(activity, attrs);
        RoundedImageView image = verified.getRoundImage();
        View badge = verified.findViewById(R.id.txtVerify);

        assertEquals(60, image.getLayoutParams().width);
        assertEquals(60, image.getLayoutParams().height);
        // With a 60px image, the badge is expected to be 20px wide and visible, since verify is
        // true.
        assertEquals(20, badge.getLayoutParams().width);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertNotNull(image.getDrawable());
        // Before any image is set, the view holds ic_avatar_viewholder.
        assertEquals(R.drawable.ic_avatar_viewholder, shadowOf(image.getDrawable()).getCreatedFromResId());

        verified.setRoundImageDrawable(new ColorDrawable(Color.BLUE));
        Bitmap oval = draw(image);
        // At the top centre, (30,1) lies inside the 4px red border, while the centre is the blue
        // fill. (6,6) is about 33.9px from the centre (30,30), beyond the 30px radius, so it stays
        // transparent.
        assertEquals(Color.RED, oval.getPixel(30, 1));
        assertEquals(Color.BLUE, oval.getPixel(30, 30));
        assertEquals(0, Color.alpha(oval.getPixel(6, 6)));

        verified.setOval(false);
        Bitmap rounded = draw(image);
        // Without the oval, (6,6) falls inside the rounded square and shows blue, but the very
        // corner (0,0) is cut off by the rounding.
        assertEquals(Color.BLUE, rounded.getPixel(6, 6));
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));

        // UDF hides the badge as INVISIBLE, so it keeps its space; VERIFYED shows it again.
        verified.setStatusIcon(RoundedVerified.STATUS.UDF);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        verified.setStatusIcon(RoundedVerified.STATUS.VERIFYED);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
