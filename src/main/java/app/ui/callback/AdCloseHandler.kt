/*
 * Called when the shown interstitial closes; MainActivity finishes itself there.
 */
package app.ui.callback

interface AdCloseHandler {
    fun handleClose()
}
