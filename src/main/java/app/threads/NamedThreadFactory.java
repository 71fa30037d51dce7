/*
 * Thread factory that gives every thread it makes the same fixed name. It delegates creation to
 * the JDK default factory, so the other thread settings follow that factory. Before that, it wraps
 * each task in a RunnableWrapper built with the argument 2.
 */
package app.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import tasks.RunnableWrapper;

public final class NamedThreadFactory implements ThreadFactory {
	public final ThreadFactory defaultFactory;
	public final String name;

	public NamedThreadFactory(String name) {
		ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
		this.name = name;
		this.defaultFactory = defaultThreadFactory;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		Thread newThread = this.defaultFactory.newThread(new RunnableWrapper(runnable, 2));
		newThread.setName(this.name);
		return newThread;
	}
}
