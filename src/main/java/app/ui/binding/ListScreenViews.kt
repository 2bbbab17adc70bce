/*
 * Exposes read-only properties for a list screen: a page header, a RecyclerView, an empty-state
 * view, a VouchersStateHandler controller and a LoadingDialog presenter. Implementers supply only
 * getters.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView;
import com.dalrotia.mdp.uikit.pageheader.PageHeader;

import app.controller.VouchersStateHandler;

import app.dialog.LoadingDialog;

public interface ListScreenViews {

    val pageHeader: PageHeader
    val recyclerView: RecyclerView
    val emptyStateView: EmptyView
    val controller: VouchersStateHandler
    val presenter: LoadingDialog

}
