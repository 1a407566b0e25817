/*
 * Checks the widget's lifecycle through Robolectric's shadow AppWidgetManager. Enabling starts
 * UpdateWidgetService, which is then run by hand and draws quotes from the test server into the
 * widget's view. Deleting one of two widgets stops nothing. Disabling after the last deletion
 * stops the service.
 */
package com.ixrenix.trade.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class MarketInfoWidgetTest extends AppTest {

    /** An added widget starts its service, which fetches the quotes from the set server and redraws it; only the last
     *  widget's removal stops it. */
    @Test
    public void widgetShowsQuotesFromItsService() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widget = shadowOf(manager).createWidget(MarketInfoWidget.class, R.layout.miniwidget);
        // The enabled broadcast is delivered by calling onReceive directly, and the service it
        // started is read back from the application's shadow.
        new MarketInfoWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService.class.getName(), started.getComponent().getClassName());

        // The service is built from the captured intent and given one start command (flags 0,
        // startId 1), since the test runs it itself.
        ServiceController<UpdateWidgetService> service = Robolectric.buildService(UpdateWidgetService.class, started).create().startCommand(0, 1);
        View shown = shadowOf(manager).getViewFor(widget);
        // Quotes arrive asynchronously, so the test waits until the name field is filled before
        // reading it.
        waitFor(() -> ((TextView) shown.findViewById(R.id.market_info_name)).getText().length() > 0);
        assertEquals("LTC", ((TextView) shown.findViewById(R.id.market_info_name)).getText().toString());
        assertEquals("￥380.0", ((TextView) shown.findViewById(R.id.market_info_last)).getText().toString());

        int second = shadowOf(manager).createWidget(MarketInfoWidget.class, R.layout.miniwidget);
        removed(app, second);
        // Null means no stop was requested while a widget remains.
        assertNull(shadowOf(app).getNextStoppedService()); // the first widget still gets its quotes
        removed(app, widget);
        // The disabled broadcast is sent after the last deletion, as the system would send it.
        new MarketInfoWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(UpdateWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying ends the service's lifecycle within this test.
        service.destroy();
    }

    /**
     * Sends the deleted broadcast for one widget id through onReceive.
     */
    private static void removed(Application app, int widget) {
        new MarketInfoWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget));
    }
}
