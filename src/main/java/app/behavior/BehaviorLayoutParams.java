/*
 * Layout parameters that hold a child's Behavior along with gravity, anchor, inset, offset and
 * dodge settings. The XML constructor reads these from the Styleables.layoutParams attributes. It
 * turns a behavior class name into an instance by reflection, then tells that behavior it is
 * attached. The other constructors pass only to the superclass, so every field declared here keeps
 * its default. hasFlag maps small integer codes onto two of the boolean fields.
 */
package app.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import res.Styleables;
import util.Strings;

public final class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
	public Behavior behavior;
	public int gravity = 0;
	public int anchorGravity = 0;
	public int keyline;
	public int anchorId;
        public View anchorView;
        public int insetEdge = -1;
	public int dodgeInsetEdges = -1;
        public int offsetX = 0;
	public int offsetY = 0;
	public boolean dodgeEnabled;
	public boolean nestedScrollAccepted;
	public boolean blocking;
	public boolean behaviorResolved = false;
	public final Rect insetsRect = new Rect();
        public View dodgeView;

        public BehaviorLayoutParams() {
		// -2 is WRAP_CONTENT for both width and height.
		super(-2, -2);
	}

	public BehaviorLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.layoutParams);
		this.gravity = obtainStyledAttributes.getInteger(0, 0);
                this.dodgeInsetEdges = obtainStyledAttributes.getResourceId(1, -1);
		this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
                this.insetEdge = obtainStyledAttributes.getInteger(6, -1);
                this.offsetX = obtainStyledAttributes.getInt(5, 0);
		this.offsetY = obtainStyledAttributes.getInt(4, 0);
		boolean hasValue = obtainStyledAttributes.hasValue(3);
		// This is true whenever the attribute is present, even if its value is empty and no
		// behavior gets created.
		this.behaviorResolved = hasValue;
		if (hasValue) {
			String string = obtainStyledAttributes.getString(3);
			String str = CoordinatorLayout.WIDGET_PACKAGE_NAME;
			Behavior parsedBehavior;
			if (TextUtils.isEmpty(string)) {
				parsedBehavior = null;
			} else {
				// Expand relative and short class names to fully qualified ones.
				if (string.startsWith(".")) {
					// A leading dot is relative to the app package: for example ".Foo" in package
					// app.demo becomes app.demo.Foo.
					string = context.getPackageName() + string;
				} else if (string.indexOf('.') < 0) {
					// A name with no dot at all gets WIDGET_PACKAGE_NAME and a dot in front. A
					// name that already contains a dot is used as is.
					String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
					if (!TextUtils.isEmpty(packageName)) {
						string = packageName + "." + string;
					}
				}
				try {
					// Constructors are cached per thread by class name.
					ThreadLocal constructors = CoordinatorLayout.sConstructors;
					Map map = (Map) constructors.get();
					if (map == null) {
						map = new HashMap<>();
						constructors.set(map);
					}
					Constructor constructor = (Constructor) map.get(string);
					if (constructor == null) {
						// The class is loaded through the context's class loader without running
						// its static initializers. It must expose a public constructor matching
						// CONSTRUCTOR_PARAMS, which newInstance below calls with the context and
						// attributes.
						constructor = Class.forName(string, false, context.getClassLoader())
								.getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
						constructor.setAccessible(true);
						map.put(string, constructor);
					}
					parsedBehavior = (Behavior) constructor.newInstance(context, attributeSet);
				} catch (Exception e) {
					// Any failure, such as a missing class, a missing constructor or a constructor
					// that throws, becomes an unchecked exception naming the expanded class name,
					// so layout inflation fails.
					throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", string), e);
				}
			}
			this.behavior = parsedBehavior;
		}
		// The TypedArray goes back to the system before the behavior callback runs, so no
		// attribute reads may follow this line.
		obtainStyledAttributes.recycle();
		Behavior behavior = this.behavior;
		if (behavior != null) {
			behavior.onAttachedToLayoutParams(this);
		}
	}

	public BehaviorLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super(layoutParams);
	}

	public BehaviorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
		super(marginLayoutParams);
	}

	public BehaviorLayoutParams(BehaviorLayoutParams behaviorLayoutParams) {
		super(behaviorLayoutParams);
	}

        /**
         * Code 0 reports nestedScrollAccepted, 1 reports dodgeEnabled, and any other code returns
         * false.
         */
        public final boolean hasFlag(int i) {
		if (i == 0) {
			return this.nestedScrollAccepted;
		}
		if (i == 1) {
			return this.dodgeEnabled;
		}
		return false;
	}
}
