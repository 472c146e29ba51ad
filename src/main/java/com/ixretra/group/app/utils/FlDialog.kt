/*
 * Holds one Dialog that initDialog must build first, with the given style and layout, no title, a
 * transparent background and an 80% dim behind it. Afterwards, show, hide and dismiss act on that
 * dialog; before then, those calls do nothing and getFlDialog returns null.
 */
package com.ixretra.group.app.utils

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager

class FlDialog(private val mContext: Context) {
    private var flDialog: Dialog? = null

    fun getFlDialog(): Dialog? {
        return flDialog
    }

    fun initDialog(layoutDialog: Int, styleDialog: Int) {
        flDialog = Dialog(mContext, styleDialog)
        flDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        flDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        flDialog!!.setContentView(layoutDialog)
        flDialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        flDialog!!.window?.setDimAmount(0.8f)
        flDialog!!.setCancelable(false)
        // The dialog is not cancelable, so Back is caught here instead: it dismisses the dialog
        // and returns true to consume the key, while other keys return false and pass through.
        flDialog!!.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissFlDialog()
                    return@setOnKeyListener true
                }
                false
            }
    }

    fun showFlDialog() {
        flDialog?.show()
    }

    fun hideFlDialog() {
        flDialog?.hide()
    }

    fun dismissFlDialog() {
        flDialog?.dismiss()
    }
}
