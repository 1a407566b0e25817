// Stand-in for xUtils' com.lidroid.xutils.ViewUtils (view injection).
package com.lidroid.xutils;

import android.app.Activity;

import java.lang.reflect.Field;

import com.lidroid.xutils.view.annotation.ViewInject;

public class ViewUtils {
	public static void inject(Activity activity) {
		// Fills @ViewInject fields only; xUtils also binds event annotations.
		for (Field field : activity.getClass().getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject == null) continue;
			field.setAccessible(true);
			try {
				field.set(activity, activity.findViewById(inject.value()));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
