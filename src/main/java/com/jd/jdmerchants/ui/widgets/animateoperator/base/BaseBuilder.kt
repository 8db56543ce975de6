package com.jd.jdmerchants.ui.widgets.animateoperator.base

/**
 * @desc 构造器基类
 */
abstract class BaseBuilder<T> {

    /**
     * 建造者模式构建参数对象
     */
    abstract fun create(): T

}
