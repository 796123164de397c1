/*
 * Starts the app as the phone would, under Robolectric, against the news API stub on this
 * machine: prints what the main screen shows once its menus and first tab have loaded, and writes
 * a screenshot. Run by the README's start command; surefire's test run leaves it out.
 */
package news.bbc.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends StubTestBase {

    @Test
    public void launch() throws Exception {
        MainActivity activity = startMain();
        RecyclerView firstTab = tabList(activity, 0);
        // Glide loads the rows' pictures from the stub a moment later.
        waitUntil(() -> {
            for (int i = 0; i < firstTab.getChildCount(); i++) {
                if (((ImageView) firstTab.getChildAt(i).findViewById(R.id.card_image)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        System.out.println("Toolbar title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        System.out.println("Drawer rows: " + rowTexts(activity.findViewById(R.id.nav_drawer_recycler_view), 0));
        System.out.println("First tab rows: " + rowTexts(firstTab, R.id.card_title));

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/main.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
