package com.garnorio.lionbarsdk.modules;

/**
 * <p>狮吧SDK api接口请求</p>
 *
 */
public class LionSdkApi extends BaseAction {
}
