/*
 * Declares SessionManager, built from a Context that it neither keeps nor uses.
 */
package app.data.session

import android.content.Context

class SessionManager(context: Context)
