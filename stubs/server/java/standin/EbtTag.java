// Stand-in for an electronic bag tag, the device: it advertises over Bluetooth LE (through Robolectric's
// Bluetooth shadows) under its name with its service, is tapped through Robolectric's NFC shadows, and
// answers GATT: its info characteristic reads "id=..;fw=..;owner=..;label=..;image=..", its command
// characteristic takes "SET key=value" and "CLEAR key" and keeps what was written.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.nfc.NfcAdapter;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

public final class EbtTag {
    private final Context context;
    private final String name;
    private final UUID serviceUuid;
    private final BluetoothDevice device;
    private final Map<String, String> state = new LinkedHashMap<>();
    private final List<String> written = new ArrayList<>();
    private final BluetoothGattCharacteristic info;

    /** A tag with its id, firmware, advertised name and the service, info and command UUIDs of its model. */
    public EbtTag(Context context, String address, String id, String firmware, String name, UUID service, UUID infoUuid, UUID commandUuid) {
        this.context = context;
        this.name = name;
        this.serviceUuid = service;
        state.put("id", id);
        state.put("fw", firmware);
        state.put("owner", "");
        state.put("label", "");
        state.put("image", "");
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        device = manager.getAdapter().getRemoteDevice(address);
        BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info = new BluetoothGattCharacteristic(infoUuid, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(commandUuid, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                take(new String(value, StandardCharsets.UTF_8));
                return super.setValue(value);
            }
        };
        gattService.addCharacteristic(info);
        gattService.addCharacteristic(command);
        refreshInfo();
        // A connection to the tag finds its service and connects at once.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(gattService);
            gatt.connect();
        });
    }

    /** Sends one advertisement to every running scan. */
    public void advertise() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        ShadowBluetoothLeScanner scanner = shadowOf(manager.getAdapter().getBluetoothLeScanner());
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, advertisement()));
        ScanResult result = new ScanResult(device, record, -50, System.nanoTime());
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(ScanSettingsAll.CALLBACK_TYPE, result);
        }
    }

    /** Holds the tag to the phone's NFC reader. */
    public void tap() {
        shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
    }

    /** Puts a value in the tag's memory as if written earlier (a registered owner, an old label). */
    public EbtTag preset(String key, String value) {
        state.put(key, value);
        refreshInfo();
        return this;
    }

    public String get(String key) {
        return state.get(key);
    }

    /** Every command the tag has taken, in order. */
    public List<String> written() {
        return new ArrayList<>(written);
    }

    private void take(String command) {
        written.add(command);
        if (command.startsWith("SET ")) {
            int eq = command.indexOf('=');
            state.put(command.substring(4, eq), command.substring(eq + 1));
        } else if (command.startsWith("CLEAR ")) {
            state.put(command.substring(6), "");
        }
        refreshInfo();
    }

    @SuppressWarnings("deprecation")
    private void refreshInfo() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : state.entrySet()) {
            if (text.length() > 0) text.append(';');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        info.setValue(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Flags, the complete local name and the 128-bit service UUID, as AD structures. */
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(serviceUuid.getLeastSignificantBits()).putLong(serviceUuid.getMostSignificantBits());
        out.write(17);
        out.write(0x07);
        out.write(uuid.array(), 0, 16);
        return out.toByteArray();
    }

    private static final class ScanSettingsAll {
        static final int CALLBACK_TYPE = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
