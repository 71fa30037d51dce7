/*
 * Pairs a class with a factory: the constructor stores the given class and always takes H_2.o as
 * the factory, whatever class is passed.
 */
package app.extras;

import androidx.lifecycle.H_2;

import functions.FactoryFunction;

/**
 * 将一个类与默认的工厂函数绑定。
 *
 * @param <T> 绑定的类型。
 */
public final class ClassBinding<T> {
    public final Class<T> targetClass;
    public final FactoryFunction factory;

    /**
     * @param targetClass 用于绑定的类。
     */
    public ClassBinding(Class<T> targetClass) {
        // 始终使用默认工厂
        H_2 defaultFactory = H_2.o;
        this.targetClass = targetClass;
        this.factory = defaultFactory;
    }

}
