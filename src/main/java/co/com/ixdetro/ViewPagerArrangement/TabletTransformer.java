package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class TabletTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages tilt about their centre like a tablet turned in the hand. At position 1 the page
		// turns 30 degrees.
		view.setRotationY(30f * position);
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
