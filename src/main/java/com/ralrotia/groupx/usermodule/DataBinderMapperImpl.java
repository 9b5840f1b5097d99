package com.ralrotia.groupx.usermodule;

/** The user module's mapper: like base_util's, it has no layouts of its own. */
public class DataBinderMapperImpl extends com.ralrotia.base_util.DataBinderMapperImpl {
}
