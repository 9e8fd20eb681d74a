/*
 * Int status codes for speech and wakeup states, plus WHAT_MESSAGE_STATUS, a separate message code
 * for interface status changes.
 */
package com.telvefen.helper.ui.baiduspeech;

public interface IStatus {
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_FINISHED = 6;
    int STATUS_LONG_SPEECH_FINISHED = 7;
    int STATUS_WAKEUP_SUCCESS = 7001;    // 唤醒
    int STATUS_WAKEUP_EXIT = 7003;      //退出唤醒
    int STATUS_WAITING_READY = 8001;     // 引擎就绪，可以说话
    int STATUS_STOPPED = 10;
    int WHAT_MESSAGE_STATUS = 9001;      //　修改界面状态
}
