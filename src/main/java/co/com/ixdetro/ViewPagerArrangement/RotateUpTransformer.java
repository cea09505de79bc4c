package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages swing on a pivot at their top centre. At position 1 the page turns -20 degrees.
		view.setPivotY(0f);
		view.setRotation(-20f * position);
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
