package com.example.tianheng.tianheng.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;

/**
 * The app's small dialogs, one static nested class each.
 */
public class CommonDialog {

    /**
     * Two choices named by setCameraName/setAlbumName (shown by setVisiable) and a custom-IP
     * choice (shown by setIPVisiable); each calls the listener, which dismisses the dialog itself.
     */
    public static class IPAddressDialog extends Dialog {
        private final TextView cameraView;
        private final TextView albumView;
        private final TextView ipView;
        private OnDialogClickListener listener;

        public IPAddressDialog(Context context) {
            super(context, R.style.dialogstyle);
            setContentView(R.layout.dialog_ip_address);
            cameraView = findViewById(R.id.tv_dialog_camera);
            albumView = findViewById(R.id.tv_dialog_album);
            ipView = findViewById(R.id.tv_dialog_ip);
            cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.isCamera();
                    }
                }
            });
            albumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.isAlbum();
                    }
                }
            });
            ipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.isIp();
                    }
                }
            });
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        //显示前两项
        public void setVisiable() {
            cameraView.setVisibility(View.VISIBLE);
            albumView.setVisibility(View.VISIBLE);
        }

        //显示自定义IP项
        public void setIPVisiable() {
            ipView.setVisibility(View.VISIBLE);
        }

        public void setCameraName(String name) {
            cameraView.setText(name);
        }

        public void setAlbumName(String name) {
            albumView.setText(name);
        }

        public void setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        public interface OnDialogClickListener {
            void isCamera();

            void isAlbum();

            void isIp();
        }
    }

    /**
     * A question with 取消 and 确定; 确定 calls the listener, which dismisses the dialog itself.
     */
    public static class ConfirmDialog extends Dialog {
        private final TextView titleView;
        private OnDialogClickListener listener;

        public ConfirmDialog(Context context) {
            super(context, R.style.dialogstyle);
            setContentView(R.layout.dialog_confirm);
            titleView = findViewById(R.id.tv_confirm_title);
            findViewById(R.id.tv_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_confirm_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.isOk();
                    } else {
                        dismiss();
                    }
                }
            });
        }

        @Override
        public void setTitle(CharSequence title) {
            titleView.setText(title);
        }

        public void setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        public interface OnDialogClickListener {
            void isOk();
        }
    }

    /**
     * 车队类型：内部车队 / 外部车队，选中一项回调名称和类型id(contacts.fleetType)。
     */
    public static class FleetTypeDialog {
        private final com.example.tianheng.tianheng.view.ListSelectionDialog dialog;
        private final java.util.List<String> names = java.util.Arrays.asList("内部车队", "外部车队");
        private final java.util.List<String> ids = java.util.Arrays.asList(
                com.example.tianheng.tianheng.model.contacts.fleetType.INSIDE_FLEET,
                com.example.tianheng.tianheng.model.contacts.fleetType.OUTSIDE_FLEET);
        private OnDialogClickListener listener;

        public FleetTypeDialog(Context context) {
            dialog = new com.example.tianheng.tianheng.view.ListSelectionDialog(context);
            dialog.setList(names);
            dialog.setCancle("取消");
            dialog.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnClikItem(new com.example.tianheng.tianheng.view.ListSelectionDialog.OnClikItem() {
                @Override
                public void onClickItem(int position) {
                    if (listener != null) {
                        listener.isOK(names.get(position), ids.get(position));
                    }
                }
            });
        }

        public void setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public interface OnDialogClickListener {
            void isOK(String type, String id);
        }
    }

    /**
     * 取消原因：列出常见原因，选中一项回调原因文字。
     */
    public static class CancelReasonsDialog {
        private final com.example.tianheng.tianheng.view.ListSelectionDialog dialog;
        private final java.util.List<String> reasons = java.util.Arrays.asList(
                "货物信息填写有误", "计划有变,暂不发货", "已找到其他车辆", "司机未按约定时间到达",
                "运费未谈妥", "其他原因");
        private OnDialogClickListener listener;

        public CancelReasonsDialog(Context context) {
            dialog = new com.example.tianheng.tianheng.view.ListSelectionDialog(context);
            dialog.setList(reasons);
            dialog.setCancle("取消");
            dialog.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnClikItem(new com.example.tianheng.tianheng.view.ListSelectionDialog.OnClikItem() {
                @Override
                public void onClickItem(int position) {
                    if (listener != null) {
                        listener.isOK(reasons.get(position));
                    }
                }
            });
        }

        public void setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public interface OnDialogClickListener {
            void isOK(String reason);
        }
    }
}
