package com.ixrenix.trade.appwidget;

import static org.junit.Assert.assertEquals;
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

    /** An added widget starts its service, which fetches the quotes from the set server and redraws it. */
    @Test
    public void widgetShowsQuotesFromItsService() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widget = shadowOf(manager).createWidget(MarketInfoWidget.class, R.layout.miniwidget);
        // The enabled broadcast is delivered by hand; the widget's only job here is to start its
        // service.
        new MarketInfoWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService.class.getName(), started.getComponent().getClassName());

        // Start flags 0 and start id 1.
        ServiceController<UpdateWidgetService> service = Robolectric.buildService(UpdateWidgetService.class, started).create().startCommand(0, 1);
        View shown = shadowOf(manager).getViewFor(widget);
        // The quotes arrive asynchronously, so the test waits for the name to be filled before
        // reading it.
        waitFor(() -> ((TextView) shown.findViewById(R.id.market_info_name)).getText().length() > 0);
        assertEquals("LTC", ((TextView) shown.findViewById(R.id.market_info_name)).getText().toString());
        // The last price is shown with a yuan sign before the test server's value.
        assertEquals("￥380.0", ((TextView) shown.findViewById(R.id.market_info_last)).getText().toString());
        // The service is destroyed so its work ends with this test.
        service.destroy();
    }
}
