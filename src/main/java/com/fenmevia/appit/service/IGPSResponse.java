package com.fenmevia.appit.service;

import android.os.IInterface;

/** Callback of a GPS request from another app (held by StartFpsActivityOld). */
public interface IGPSResponse extends IInterface
{
}
