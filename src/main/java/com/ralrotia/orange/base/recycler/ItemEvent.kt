package com.ralrotia.orange.base.recycler

/**
 * 事件回调接口，所有回调方法、参数都应该为抽象类型
 */
abstract class ItemEvent<T, VM : ItemViewModel<T>>
