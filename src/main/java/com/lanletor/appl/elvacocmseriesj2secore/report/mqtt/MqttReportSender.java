package com.lanletor.appl.elvacocmseriesj2secore.report.mqtt;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.elvacocmseriesj2secore.script.OutputStreamFlushListener;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import com.lanletor.appl.cron.ApplicationHelpers;

/**
 * This class implements the specific behaviour of a report send operation over the MQTT protocol
 */
public final class MqttReportSender extends AbstractReportSender implements OutputStreamFlushListener {
    /**
     * Collects script output between flushes. Each flush in handleFlush turns its whole content
     * into one message. Both sides lock on the buffer itself.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * The pipe the script writes into. The copy loop and handleFlush both hold its lock, so a
     * flush takes everything the script wrote before it.
     */
    private InputStream pipe;
    private MqttClient client;
    private Config config;
    private String brokerUrl;
    /**
     * Counts flushes with a non-empty payload published in the current send. It is reset to 0 when
     * publishReport ends.
     */
    private long publishedCount;
    /**
     * The error of the last flush in the current send that could not be published, or null.
     */
    private Exception publishFailure;

    /**
     * Sends the report to the configured MQTT broker.
     *
     * @param conf The report configuration to be used
     * @param out  The stream to write report to
     * @throws ReportException on failure
     */
    @Override
    public void send(final Config conf, final OutputStream out) throws ReportException {
        this.config = conf;

        // The shared mqtt.cfg becomes the parent unless "mqtt.override" is true. The key store,
        // its password and the timeout are always read from the shared file, so they fall back to
        // empty or default when it cannot be loaded.
        Config shared = new Config();
        try {
            shared = Config.fromFile(PathManager.getInstance().getCurrentPluginConfigDir().concat("mqtt.cfg"));
            boolean useShared = !conf.getBoolean("mqtt.override");
            if (useShared) {
                conf.setParent(shared);
            }
        } catch (IOException e) {
            // Do nothing. Defaults from local config will be used if the shared configuration cannot be loaded.
        }

        // Compose the broker URI
        brokerUrl = conf.getStringOrEmpty("report.mqtt.broker.address") + ":" + conf.getInt(
                "report.mqtt.broker.port",
                8883);
        final String jksKeyStore = shared.getStringOrEmpty("report.mqtt.jks.file");
        final String jksKeyPasswd = shared.getStringOrEmpty("report.mqtt.jks.password");

        try {
            final MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(conf.getBoolean("report.mqtt.clean.session"));
            options.setConnectionTimeout(shared.getInt("report.mqtt.timeout", 30));

            // If secure communication is requested, load the key store and setup the SSLSocketFactory
            if (brokerUrl.toLowerCase().startsWith("ssl://") && !jksKeyStore.isEmpty()) {
                final Path jksStore = Paths.get(PathManager.getInstance().getMqttJksDir()).resolve(jksKeyStore);

                final String jksFileType;
                String fileName = jksKeyStore.toLowerCase();
                // ".p12" and ".pfx" load as PKCS12. Every other name, ".jks" included, loads as
                // JKS.
                if (fileName.endsWith(".jks") || !(fileName.endsWith(".p12") || fileName
                        .endsWith(".pfx"))) {
                    jksFileType = "JKS";
                } else {
                    jksFileType = "PKCS12";
                }
                final KeyStore ks = KeyStore.getInstance(jksFileType);
                try (InputStream jksIn = Files.newInputStream(jksStore)) {
                    ks.load(jksIn, jksKeyPasswd.toCharArray());
                }

                final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, jksKeyPasswd.toCharArray());
                final TrustManagerFactory tmf = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The same key store serves both as key material and as the trust store.
                tmf.init(ks);
                final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
                options.setSocketFactory(sslContext.getSocketFactory());
            }

            // Authenticated broker?
            final String username = conf.getStringOrEmpty("report.mqtt.username");
            final String password = conf.getStringOrEmpty("report.mqtt.password");
            // Credentials are set only when both username and password are non-empty.
            if (!username.isEmpty() && !password.isEmpty()) {
                options.setUserName(username);
                options.setPassword(password.toCharArray());
            }

            // Connect
            client = new MqttClient(brokerUrl, conf.getStringOrEmpty("report.mqtt.client"),
                    new MemoryPersistence());
            client.connect(options);

            // Subscribe to topic
            String topic = conf.getStringOrEmpty("report.mqtt.topic");
            if (topic.isEmpty()) {
                // Default to subscribe to all topics
                topic = "#";
            }
            client.subscribe(topic, conf.getInt("report.mqtt.qos", 1));

            if (client.isConnected()) {
                client.setCallback(new MqttCallback() {
                    @Override
                    public void messageArrived(final String s, final MqttMessage mqttMessage) {
                        System.out.printf("Message arrived for topic '%s' : %s%n", s, mqttMessage.toString());
                    }

                    @Override
                    public void connectionLost(final Throwable throwable) {
                        Event.DEBUG.fireEvent("MQTTReportSender", "Connection lost", throwable);
                    }

                    @Override
                    public void deliveryComplete(final IMqttDeliveryToken iMqttDeliveryToken) {
                        System.out.printf("Delivery completed. Status %s%n", iMqttDeliveryToken.isComplete());
                    }
                });
            }

            publishReport(client);
        } catch (final Exception e) {
            Event.EXCEPTION.fireEvent("MQTTReportSender", e);
            Event.REPORT_SEND_MQTT_FAIL.fireEventPredefinedText("MQTTReportSender", conf
                    .getStringOrDefault("mqtt.template", "unknown"), brokerUrl);
            throw new ReportException(e.getMessage());
        } finally {
            try {
                if (client != null) {
                    // Disconnect comes before close. An MqttException from either is swallowed, so
                    // the original failure is the one thrown.
                    try {
                        client.disconnect();
                    } finally {
                        client.close();
                    }
                }
            } catch (final MqttException mqttException) {
                // Do nothing...
            }
        }
    }

    /**
     * The script's output stream notifies handleFlush, which publishes what this loop has copied
     * into the buffer in reads of up to 512 bytes, together with what is still in the pipe.
     */
    private void publishReport(final MqttClient client) throws IOException {
        final String mqttName = config.getStringOrEmpty("mqtt.template");
        Event.DEBUG.fireEvent("MQTTReportSender",
                String.format("Sending MQTT report '%s' to %s.", mqttName, client.getServerURI()));

        final String mainReportScript = fileFor(mqttName, config.getStringOrDefault("product.culture", "en"));

        final ScriptRunner runner = new ScriptRunner();
        runner.getConfigFunctions().config.setParent(config);
        runner.getDocumentFunctions().addFlushListener(this);
        runner.runToBuffer(mainReportScript);
        final InputStream inputScript = runner.getBuffer();
        pipe = inputScript;
        runner.start();

        try {
            if (client.isConnected()) {
                // Fire off the report
                int read;
                final byte[] buf = new byte[512];
                if (inputScript != null) {
                    // Held while a chunk is read and copied; a read that waits for data releases
                    // it, so handleFlush never runs while a chunk is between the pipe and the buffer.
                    synchronized (inputScript) {
                        read = inputScript.read(buf);
                        while (read != -1) {
                            // Shares this lock with handleFlush, which takes and clears the buffer.
                            synchronized (buffer) {
                                buffer.write(buf, 0, read);
                            }
                            read = inputScript.read(buf);
                        }
                    }
                }

                runner.finish();
                if (publishFailure != null) {
                    throw new IOException(publishFailure.getMessage(), publishFailure);
                }

                // log success
                Event.REPORT_SEND_MQTT_SUCCESS.fireEventPredefinedText("MQTTReportSender", mqttName, brokerUrl,
                        publishedCount);
            }
        } finally {
            runner.getDocumentFunctions().removeFlushListener(this);
            ApplicationHelpers.closeQuietly(inputScript);
            // Bytes not flushed by the end of the script are discarded. The count is cleared after
            // the success event has reported it.
            buffer.reset();
            publishedCount = 0;
            publishFailure = null;
        }
    }

    @Override
    public void handleFlush(final OutputStream stream) {
        final byte[] payloadBytes;
        synchronized (pipe) {
            synchronized (buffer) {
                // Output the copy loop has not reached yet belongs to this flush too.
                try {
                    final byte[] rest = new byte[pipe.available()];
                    buffer.write(rest, 0, pipe.read(rest));
                } catch (final IOException e) {
                    Event.EXCEPTION.fireEvent("MQTTReportSender", e);
                }
                payloadBytes = buffer.toByteArray();
                buffer.reset();
            }
        }

        // An empty flush publishes nothing and is not counted.
        if (payloadBytes.length == 0) {
            return;
        }

        final MqttMessage message = new MqttMessage(payloadBytes);
        message.setQos(config.getInt("report.mqtt.qos", 1));
        try {
            final String path = renderTopic();
            // Topic "meters" with rendered path "42" gives "meters/42". The rendered script output
            // is used verbatim.
            final String topic = String.format("%s/%s", config.getStringOrEmpty("report.mqtt.topic"), path);
            System.out.printf("Publish on topic %s%n", topic);
            client.publish(topic, message);
        } catch (final Exception e) {
            Event.EXCEPTION.fireEvent("MQTTReportSender", e);
            publishFailure = e;
            return;
        }
        publishedCount++;
    }

    /**
     * The topic script is run again on every flush, using the current config.
     */
    private String renderTopic() throws Exception {
        final ScriptRunner runner;
        final String mqttName = config.getStringOrEmpty("mqtt.template");
        final String sculture = config.getStringOrDefault("product.culture", "en");

        runner = new ScriptRunner();
        runner.getConfigFunctions().config.setParent(config);

        final String sScript = topicFor(mqttName, sculture);

        try (final ByteArrayOutputStream outHeader = new ByteArrayOutputStream()) {
            runner.runToStream(sScript, outHeader);
            runner.execute();
            if (runner.getErrorCode() < 0) {
                throw new Exception(runner.getErrorMessage());
            }
            return outHeader.toString();
        }
    }

    @Override
    public String toString() {
        return "MQTTReportSender";
    }
}
