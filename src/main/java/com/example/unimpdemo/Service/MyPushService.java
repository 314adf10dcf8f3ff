/*
 * Subclasses the push SDK's PushService without overriding or adding anything.
 */
package com.example.unimpdemo.Service;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {

}
