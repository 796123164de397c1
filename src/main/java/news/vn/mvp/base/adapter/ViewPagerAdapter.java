/*
 * The main screen's pages: one per header menu in VariableUtils.headerMenu, each the list fragment
 * that its menu's type asks for, told its position under POSITION_PAGE_KEY. Pages are built anew
 * after notifyDataSetChanged, so a changed menu id is shown.
 */
package news.vn.mvp.base.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import news.vn.mvp.listnewsdetail.ListMyNewsDetailFragment;
import news.vn.mvp.listnewsdetail.ListNewsDetailFragment;
import news.vn.mvp.listnewsdetail.ListNewsVideoFragment;
import news.vn.mvp.main.model.HeaderMenuResponse;
import news.vn.utils.VariableUtils;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public static final String POSITION_PAGE_KEY = "POSITION_PAGE_KEY";

    private int n;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setN(int n) {
        this.n = n;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (VariableUtils.headerMenu.get(position).getType()) {
            case HeaderMenuResponse.TYPE_VIDEO:
                fragment = new ListNewsVideoFragment();
                break;
            case HeaderMenuResponse.TYPE_MY_NEWS:
                fragment = new ListMyNewsDetailFragment();
                break;
            default:
                fragment = new ListNewsDetailFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putInt(POSITION_PAGE_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return n;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
