package com.renvevik;

/** HiltComponentTree */
public final class ObradexApplication_ComponentTreeDeps {}
