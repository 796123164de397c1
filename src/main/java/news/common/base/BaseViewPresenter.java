/*
 * Base presenter that owns one view subtree shown inside a FragmentActivity and drives its setup
 * through overridable hooks. createView either takes a ready root from createRootView or inflates
 * layoutId(), then runs the set-up, UI, header/footer and event hooks in a fixed order and
 * notifies the optional listener. The host then calls resume, pause, stop and destroy, which
 * record the current state in currentLifeCycleState; resume also triggers refresh while the
 * refresh flag is set. The remaining helpers add, remove or shake child views, start activities
 * through the host activity, and adjust the root's background and layout params, skipping the work
 * when the root or activity is null.
 */
package news.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.common.R;

import news.common.base.utils.FLog;
import news.common.base.utils.FUtils;

public abstract class BaseViewPresenter implements IBaseViewPresenter {
	public static final int LAYOUT_MATCHPARENT = 0;
	public static final int LAYOUT_WRAPCONTENT = 1;
	public static final int LAYOUT_WRAPCONTENTHW = 2;

	protected static final String TAG = BaseViewPresenter.class.getName();
	

	/**
	 * Values for layoutStyle. The base class only stores the chosen value through setLayoutStyle
	 * and hands it back to subclasses through getLayoutStyle.
	 */
	public final static int LAYOUT_STYLE_1 = 0;
	public final static int LAYOUT_STYLE_2 = 1;
	public final static int LAYOUT_STYLE_3 = 2;
	public final static int LAYOUT_STYLE_4 = 3;
	public final static int LAYOUT_STYLE_5 = 4;
	public final static int LAYOUT_STYLE_6 = 5;
	/**
	 * Values written into currentLifeCycleState: STATE_ON_START by the end of createView, and the
	 * others by resume, pause, stop and destroy.
	 */
	public final static int STATE_ON_START = 0;
	public final static int STATE_ON_RESUME = 1;
	public final static int STATE_ON_PAUSE = 2;
	public final static int STATE_ON_STOP = 3;
	public final static int STATE_ON_DESTROY = 4;
	protected OnViewPresenterListener vpListener;
	protected FragmentActivity activity;
	protected int layoutStyle = LAYOUT_STYLE_1;
	private Context context;
	private View viewRoot;
	private boolean isFirstClicked = false;
	/**
	 * Set to true inside createView after the header/footer hooks and before initEvents. It is
	 * never reset.
	 */
	private boolean isUICreated = false;
	private boolean isVisible = true;
	protected boolean isNeedRefresh = false;
	protected boolean isNeedLoginToSee = false;

	/**
	 * -1 means createView has not finished yet, because no state is recorded until the last step
	 * of createView.
	 */
	protected int currentLifeCycleState = -1;

	public OnViewPresenterListener getVpListener() {
		return vpListener;
	}

	public void setVpListener(OnViewPresenterListener vpListener) {
		this.vpListener = vpListener;
	}

	/**
	 * Called once at the end of each createView call, after every init hook has run.
	 */
	public interface OnViewPresenterListener {
		public void onViewCreated();
	}

	public BaseViewPresenter(@NonNull FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * With this constructor, the default createRootView returns this view, so createView skips
	 * inflation and runs the hooks on the supplied root.
	 */
	public BaseViewPresenter(@NonNull FragmentActivity activity, View viewRoot) {
		this.activity = activity;
		this.viewRoot = viewRoot;
	}

	/**
	 * Layout resource that createView inflates only when createRootView returns null.
	 */
	protected abstract int layoutId();

	protected void setUpDefault() {

	}

	protected void addHeaderFooter() {

	}

	protected abstract void initUI(View view);

	protected void initSubHeaderFooter() {

	}

	protected void initDefault() {

	}

	protected abstract void initEvents();

	protected void initAfterAddHeaderFooter() {

	}

	/**
	 * Without a context, the host activity serves as the context. With no parent, the inflated
	 * root gets no layout params from a container.
	 */
	public View createView() {
		return createView(getActivity(), null, null);
	}

	public View createView(@NonNull Context context) {
		return createView(context, null, null);
	}

	public View createView(ViewGroup root) {
		return createView(getActivity(), null, root);
	}

	/**
	 * Stores the context first, because inflaterView and shakeView read it later. Calling
	 * createView again reuses the current root, since the default createRootView returns it, and
	 * runs every hook a second time.
	 */
	public View createView(@NonNull Context context, LayoutInflater inflater, ViewGroup root) {
		this.context = context;
		viewRoot = createRootView();

		if (viewRoot == null) {
			if (inflater != null) {
				// attachToRoot is false, so the parent only supplies layout params and the caller
				// must add the returned view itself.
				viewRoot = inflater.inflate(layoutId(), root, false);
			} else {
				viewRoot = LayoutInflater.from(context).inflate(layoutId(), root, false);
			}
		}
		// The order matters: initUI finds views before the defaults and header/footer are applied,
		// and initEvents runs after isUICreated is true.
		setUpDefault();
		initUI(viewRoot);
		initDefault();
		addHeaderFooter();
		initSubHeaderFooter();
		isUICreated = true;
		initEvents();
		initAfterAddHeaderFooter();
		if (vpListener != null) {
			vpListener.onViewCreated();
		}
		// The listener runs before the state becomes STATE_ON_START, so during onViewCreated the
		// state may still be -1.
		currentLifeCycleState = STATE_ON_START;
		return viewRoot;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void resume() {
		// The refresh happens only when the flag is set. The base refresh clears the flag, so an
		// override that skips super leaves it set and refreshes again on every resume.
		currentLifeCycleState = STATE_ON_RESUME;
		if (isNeedRefresh()) {
			refresh();
		}
	}

	@Override
	public void refresh() {
		setNeedRefresh(false);
	}

	@Override
	public void pause() {
		currentLifeCycleState = STATE_ON_PAUSE;
	}

	@Override
	public void stop() {
		currentLifeCycleState = STATE_ON_STOP;
	}

	@Override
	public void destroy() {
		currentLifeCycleState = STATE_ON_DESTROY;
	}

	@Override
	public void reInitUI() {
		// Reruns only initUI on the current root. The other hooks and the listener do not run.
		initUI(viewRoot);
	}

	@Override
	public void hideSoftKeyboard() {
		if (getActivity() != null) {
			FUtils.hideKeyboard(getActivity());
		}
	}

	/**
	 * Uses the context stored by createView. Any exception during inflation is printed and the
	 * method returns null.
	 */
	public View inflaterView(int layoutId, ViewGroup container, boolean attachToRoot) {
		View view = null;
		try {
			view = LayoutInflater.from(context).inflate(layoutId, container, attachToRoot);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;

	}

	public View addViewToViewGroup(ViewGroup container, int resId) {
		// The view is inflated with the container's params but unattached, then added. If
		// inflation fails, the null result is returned and nothing is added.
		return addViewToViewGroup(container, inflaterView(resId, container, false));
	}

	public View addViewToViewGroup(ViewGroup container, View view) {
		if (container != null && view != null) {
			container.addView(view);
		}
		return view;
	}

	public void removeAllViewInViewGroup(ViewGroup vg) {
		if (vg != null) {
			vg.removeAllViews();
		}
	}

	public void removeViewInViewGroup(ViewGroup vg, View view) {
		if (vg != null && view != null) {
			vg.removeView(view);
		}
	}

	public void removeViewInViewGroup(ViewGroup vg, int index) {
		// An index out of range, negative or at least the child count, is ignored silently.
		if (vg != null && index >= 0 && vg.getChildCount() > index) {
			vg.removeViewAt(index);
		}
	}

	/**
	 * Stops at the first non-null TextView with empty text, shakes only that one and returns true.
	 * Returns false for a null or empty array, or when every view has text.
	 */
	public boolean checkAndShakeViews(TextView... vs) {
		if (vs != null && vs.length > 0) {
			for (TextView v : vs) {
				if (v != null && TextUtils.isEmpty(v.getText())) {
					shakeView(v);
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	public void shakeView(View v) {
		// Needs the context from createView and a non-null view.
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
		v.startAnimation(shake);
	}

	/**
	 * The cast is unchecked, so asking for the wrong view type fails only where the caller uses
	 * the result. The root must be non-null.
	 */
	public final <V extends View> V findViewById(int id) {
		return findViewById(viewRoot, id);
	}

	public final <V extends View> V findViewById(View root, int id) {
		View v = root.findViewById(id);
		return (V) v;
	}

	public void setLayoutStyle(int layoutStyle) {
		this.layoutStyle = layoutStyle;
	}

	protected int getLayoutStyle() {
		return layoutStyle;
	}

	public void scrollToTop() {

	}

	public void scrollToView(View v) {

	}

	public void scrollToPositionWithOffset(int position, int offset) {

	}

	/**
	 * Default size and gravity for the root: full width, content height, top gravity. Subclasses
	 * override these to change them.
	 */
	@Override
	public int getViewWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getViewHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getViewGravity() {
		return Gravity.TOP;
	}

	public int getCurrentLifeCycleState() {
		return currentLifeCycleState;
	}

	public Context getContext() {
		return context;
	}

	public View getViewRoot() {
		return viewRoot;
	}

	public void setViewRoot(View viewRoot) {
		this.viewRoot = viewRoot;
	}

	public boolean isUICreated() {
		return isUICreated;
	}

	@Override
	public FragmentActivity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * The argument is passed straight to View.setBackgroundColor, so it is a packed color value,
	 * not a resource id. setBackgroundResource below takes a resource id.
	 */
	public void setBackgroundColor(int colorId) {
		if (getViewRoot() != null) {
			getViewRoot().setBackgroundColor(colorId);
		}
	}

	public void setBackgroundResource(int colorId) {
		if (getViewRoot() != null) {
			getViewRoot().setBackgroundResource(colorId);
		}
	}

	/**
	 * An exception thrown while applying the params is logged and not rethrown.
	 */
	public void setLayoutParams(ViewGroup.LayoutParams lp) {
		try {
			if (getViewRoot() != null) {
				getViewRoot().setLayoutParams(lp);
			}
		} catch (Exception e) {
			FLog.e(Log.getStackTraceString(e));
		}

	}

	public ViewGroup.LayoutParams getLayoutParams() {
		if (getViewRoot() != null) {
			return getViewRoot().getLayoutParams();
		} else {
			return null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public boolean isFirstClicked() {
		return isFirstClicked;
	}

	@Override
	public void setFirstClicked(boolean isFirstClicked) {
		this.isFirstClicked = isFirstClicked;
	}

	public boolean isNeedRefresh() {
		return isNeedRefresh;
	}

	public void setNeedRefresh(boolean isNeedRefresh) {
		this.isNeedRefresh = isNeedRefresh;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public boolean isNeedLoginToSee() {
		return isNeedLoginToSee;
	}

	public void setNeedLoginToSee(boolean isNeedLoginToSee) {
		this.isNeedLoginToSee = isNeedLoginToSee;
	}

	public void startActivity(Intent intent) {
		startActivity(intent, null);
	}

	/**
	 * Starts the activity with request code -1. Android treats a negative code as "no result", so
	 * onActivityResult is not called for these launches.
	 */
	public void startActivity(Intent intent, @Nullable Bundle options) {
		if (options != null) {
			startActivityForResult(intent, -1, options);
		} else {
			startActivityForResult(intent, -1);
		}
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode, null);
	}

	/**
	 * Does nothing when no activity is set.
	 */
	public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
		if (getActivity() != null) {
			getActivity().startActivityForResult(intent, requestCode, options);
		}
	}

	/**
	 * These removal helpers act only when the root is a ViewGroup and do nothing otherwise.
	 */
	protected void removeView(int index) {
		if (viewRoot instanceof ViewGroup) {
			removeViewInViewGroup((ViewGroup) viewRoot, index);
		}
	}

	protected void removeView(View view) {
		if (viewRoot instanceof ViewGroup) {
			removeViewInViewGroup((ViewGroup) viewRoot, view);
		}
	}

	protected void removeAllView() {
		if (viewRoot instanceof ViewGroup) {
			removeAllViewInViewGroup((ViewGroup) viewRoot);
		}
	}

	/**
	 * Hook for building the root in code. The default returns the current root, either from the
	 * constructor or from an earlier createView, and returning null makes createView inflate
	 * layoutId().
	 */
	protected View createRootView() {
		return viewRoot;
	}

	public void replaceView(View oldView, View newView) {
		FUtils.replaceView(oldView, newView);
	}

	private View addView(@LayoutRes int layoutId) {
		if (viewRoot instanceof ViewGroup) {
			return addView(inflaterView(layoutId, (ViewGroup) viewRoot, false));
		} else {
			return null;
		}
	}

	private View addView(@NonNull View view) {
		if (viewRoot instanceof ViewGroup) {
			return addViewToViewGroup((ViewGroup) viewRoot, view);
		} else {
			return null;
		}
	}

    private void initLayoutParams() {
        try {
            if (getViewRoot() != null) {
                if (LinearLayout.class.isInstance(getViewRoot())) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getViewWidth(),
                            getViewHeight(), getViewGravity());
                    getViewRoot().setLayoutParams(layoutParams);
                } else if (FrameLayout.class.isInstance(getViewRoot())) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getViewWidth(),
                            getViewHeight(), getViewGravity());
                    getViewRoot().setLayoutParams(layoutParams);
                } else if (RelativeLayout.class.isInstance(getViewRoot())) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getViewWidth(),
                            getViewHeight());
                    getViewRoot().setLayoutParams(layoutParams);
                    ((RelativeLayout) getViewRoot()).setGravity(getViewGravity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
