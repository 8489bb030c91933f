package com.ellavik.neiquan.huawuyuan.widget;

/**
 * The question dialog of the practice and exam screens. It is the app's AlertDialog: its
 * Builder (title, message, yes and no buttons, create) is widget.AlertDialog.Builder.
 */
public class NewAlertDialog extends AlertDialog {
}
