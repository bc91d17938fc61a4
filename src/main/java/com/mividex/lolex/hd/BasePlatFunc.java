package com.mividex.lolex.hd;

import android.app.Activity;

/**
 * Base of the platform bindings: the activity they run in, and where their answers go.
 */
public class BasePlatFunc {

	protected Activity mContent;
	protected IMainFunc mainFunc;

}
