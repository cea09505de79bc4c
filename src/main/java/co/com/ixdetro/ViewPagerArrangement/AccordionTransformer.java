package co.com.ixdetro.ViewPagerArrangement;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
	@Override
	protected void onTransform(View view, float position) {
		// Pages hold the screen and fold toward their outer edge, so the leaving and the coming
		// page share it like the folds of an accordion.
		view.setPivotX(position < 0f ? 0f : view.getWidth());
		view.setScaleX(1f - Math.abs(position));
	}
}
