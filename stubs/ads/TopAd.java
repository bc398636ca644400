package ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service, which is not rebuilt here: no network and no ads. It only shows or
 * hides the placeholder ad slot at the top of MainActivity's layout.
 */
public class TopAd {
	private final Activity activity;
	private final View slot;

	public TopAd(Activity activity, View slot) {
		this.activity = activity;
		this.slot = slot;
	}

	/** Shows or hides the slot; the render thread may call it, so the change runs on the UI thread. */
	public void isTopAdVisible(final boolean visible) {
		activity.runOnUiThread(() -> slot.setVisibility(visible ? View.VISIBLE : View.GONE));
	}
}
