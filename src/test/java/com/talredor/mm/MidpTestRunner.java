package com.talredor.mm;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads "javax." classes into its sandbox, so the javax.microedition layer
 * would run outside it, against the bare android-all jar. This runner loads that package in the
 * sandbox too. Use it for every test reaching javax.microedition (and so the game classes).
 */
public class MidpTestRunner extends RobolectricTestRunner {

	/** No class has this name; it only keeps this runner's sandboxes apart from the default ones. */
	private static final String MARK = "javax.microedition.$MidpTestRunner";

	public MidpTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b =
				new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		b.doNotAcquireClass(MARK);
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
				b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
				b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				return (name.startsWith("javax.microedition.") && !name.equals(MARK))
						|| super.shouldAcquire(name);
			}
		};
	}
}
