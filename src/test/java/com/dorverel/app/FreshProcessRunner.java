package com.dorverel.app;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import com.talredor.mm.MidpTestRunner;

/**
 * Gives each test method a class loader of its own, as each start of the app on a device gets a
 * process of its own (KoDHX ends the process with the game): the game keeps its state in static
 * fields and frees some of them for good once it has loaded (cGame.s_stepLoadCMD), so a second
 * start in one class loader cannot run.
 */
public class FreshProcessRunner extends MidpTestRunner {

	public FreshProcessRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		final InstrumentationConfiguration base = super.createClassLoaderConfig(method);
		final String mark = "javax.microedition.$fresh." + method.getName();
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(base);
		b.doNotAcquireClass(mark);
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
				b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
				b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				return !name.equals(mark) && base.shouldAcquire(name);
			}
		};
	}
}
