/*
 * Declares a single lookup that returns a database Cursor for a given Uri.
 */
package app.storage;

import android.database.Cursor;
import android.net.Uri;

interface CursorProvider {
    Cursor queryUri(Uri uri);
}
