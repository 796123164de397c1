/*
 * Contract that every view presenter offers its host. It covers root size and gravity, the host
 * activity, data loading and refresh, lifecycle callbacks, keyboard hiding, scrolling, permission
 * and activity results, and a first-click flag. BaseViewPresenter gives defaults for most of these
 * methods.
 */
package news.common.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public interface IBaseViewPresenter {
	public int getViewWidth();

	public int getViewHeight();

	public int getViewGravity();

	
	public FragmentActivity getActivity();

	public void setActivity(FragmentActivity activity);

	public void loadData();

	public void refresh();

	/**
	 * BaseViewPresenter gives no body for this method, so each concrete presenter must implement
	 * it.
	 */
	public void initData();
	public void reInitUI();

	public void resume();

	public void pause();

	public void stop();

	public void destroy();

	public void hideSoftKeyboard();

	public void scrollToTop();

	public void scrollToView(View v);

	public void scrollToPositionWithOffset(int position, int offset);

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public boolean isFirstClicked();

	public void setFirstClicked(boolean isFirstClicked);

}
