/*
 * Menu picker of the 'my news' tab: lists the paper's left menus; a pick is saved under
 * MY_NEWS_KEY, announced with a ReloadMyNewsEvent, and closes the picker.
 */
package news.vn.mvp.menusetting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pellavio.eventmanager.DefaultEventManager;
import com.news.vn.R;

import java.util.ArrayList;
import java.util.List;

import news.bbc.main.Constants;
import news.common.base.BaseRvViewModel;
import news.common.base.adapter.BaseRvAdapter;
import news.vn.event.OnItemClickListener;
import news.vn.event.ReloadMyNewsEvent;
import news.vn.mvp.main.IMainDisplay;
import news.vn.mvp.main.MainDisplayPresenter;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.mvp.menuleft.model.MenuLeftModel;
import news.vn.mvp.menuleft.model.MenuLeftResponse;
import news.vn.mvp.menusetting.viewholder.MenuSettingFactory;
import news.vn.utils.SharedPreferencesUtil;

/**
 * The activity is both the presenter's view and the click listener of the rows.
 */
public class MenuSettingActivity extends AppCompatActivity implements IMainDisplay.View, OnItemClickListener {

    private IMainDisplay.Presenter mPresenter;
    private RecyclerView rvMenuSetting;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_setting);
        progressBar = findViewById(R.id.progress_bar);
        rvMenuSetting = findViewById(R.id.rv_menu_setting);
        rvMenuSetting.setLayoutManager(new LinearLayoutManager(this));
        // The presenter calls setPresenter while it is constructed, which sets mPresenter before
        // the next line uses it; without that call the request would throw a NullPointerException.
        new MainDisplayPresenter(this);
        // Only the left menus are requested; each presenter callback hides the progress bar,
        // whether the request succeeds or fails.
        mPresenter.getMenuLeftByNewspaperId(Constants.menuPaperId);
    }

    @Override
    public void setPresenter(IMainDisplay.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getMenuLeftSuccess(ArrayList<MenuLeftResponse> menuLeftResponses) {
        // Each menu becomes a row of view type 0, in the order the API gives; an empty list gives
        // an empty picker.
        List<BaseRvViewModel> listViewModel = new ArrayList<>();
        for (MenuLeftResponse menuLeft : menuLeftResponses) {
            MenuLeftModel model = new MenuLeftModel(menuLeft);
            model.setViewType(0);
            listViewModel.add(model);
        }
        // A new adapter replaces any earlier one, with this activity passed in as the listener for
        // row taps.
        rvMenuSetting.setAdapter(new BaseRvAdapter<>(listViewModel, new MenuSettingFactory(this, this)));
    }

    @Override
    public void getMenuLeftFail(String errorMessage) {
        // The server's message is dropped; every failure shows the same connection hint.
        Toast.makeText(this, getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getHeaderMenuSuccess(ArrayList<HeaderMenuResponse> list) {
        // The picker asks for no header menu.
    }

    @Override
    public void getHeaderMenuFail(String errorMessage) {
        // The picker asks for no header menu.
    }

    @Override
    public void showLoadingProgress(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(String menuId, String name) {
        // The picked id is stored under MY_NEWS_KEY and also sent in the event before the picker
        // closes; for example, picking menu "12" stores "12" and publishes
        // ReloadMyNewsEvent("12").
        SharedPreferencesUtil.savePreferences("MY_NEWS_KEY", menuId, this);
        DefaultEventManager.getInstance().publishEvent(new ReloadMyNewsEvent(menuId));
        finish();
    }
}
