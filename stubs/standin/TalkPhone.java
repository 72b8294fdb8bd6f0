/*
 * Stand-in for the talk server and the phone app (outside programs these machines lack), in one
 * program. It listens at the talk address (the talk.address property, default localhost:7070),
 * takes the Xlet's connection and prints each message it receives: a join or a leave with its
 * topic, each DataMessage's status. It reads commands from standard input:
 *   fling FILE   serves FILE over HTTP on the loopback address and sends message 9098 with that
 *                address in timestamp, the port in sequence, payloadType 0 and status 0
 *   title N      sends message 50100 with the value N
 *
 * java standin.TalkPhone
 */
package standin;

import com.pelreto.talk.Message;
import com.pelreto.talk.messages.BasicMessage;
import com.pelreto.talk.messages.TopicMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DataMessage;

public final class TalkPhone implements Runnable, HttpHandler {
	/**
	 * What the Xlet did, in order: "connected", "join TOPIC", "leave TOPIC", "status N", "gone".
	 */
	public final List				received = Collections.synchronizedList(new ArrayList());

	private final ServerSocket		server;

	private final HttpServer		http;

	private volatile File			flung;

	private DataOutputStream		toXlet;

	public TalkPhone(final int port) throws IOException {
		server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this);
		http.start();
		new Thread(this, "TalkServer").start();
	}

	public static void main(final String[] args) throws IOException {
		final String address = System.getProperty("talk.address", "localhost:7070");
		final TalkPhone phone = new TalkPhone(Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
		System.out.println("talk server at " + address + "; commands: fling FILE, title N");
		final BufferedReader commands = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = commands.readLine()) != null) {
			final String[] words = line.trim().split("\\s+", 2);
			if((words.length == 2) && words[0].equals("fling")) {
				phone.fling(new File(words[1]));
			} else if((words.length == 2) && words[0].equals("title")) {
				phone.title(Integer.parseInt(words[1]));
			} else if(line.trim().length() > 0) {
				System.out.println("commands: fling FILE, title N");
			}
		}
		phone.close();
	}

	public int port() {
		return server.getLocalPort();
	}

	/**
	 * Serves the file and tells the Xlet where to fetch it.
	 */
	public void fling(final File file) {
		flung = file;
		final byte[] address = InetAddress.getLoopbackAddress().getAddress();
		final DataMessage message = new DataMessage();
		message.timestamp = ((address[0] & 0xFFL) << 24) | ((address[1] & 0xFF) << 16) | ((address[2] & 0xFF) << 8) | (address[3] & 0xFF);
		message.sequence = http.getAddress().getPort();
		send(message);
	}

	public void title(final int number) {
		send(new BasicMessage(null, 50100, 8) {
			protected void write() {
				super.write();
				writeINT(number);
			}
		});
	}

	public void close() throws IOException {
		http.stop(0);
		server.close();
	}

	public void handle(final HttpExchange exchange) throws IOException {
		final byte[] body = Files.readAllBytes(flung.toPath());
		exchange.sendResponseHeaders(200, body.length);
		final OutputStream output = exchange.getResponseBody();
		output.write(body);
		output.close();
	}

	/**
	 * Takes the Xlet's connections, one at a time, and prints what each sends.
	 */
	public void run() {
		while(!server.isClosed()) {
			try {
				final Socket xlet = server.accept();
				synchronized(this) {
					toXlet = new DataOutputStream(xlet.getOutputStream());
				}
				report("connected");
				final DataInputStream input = new DataInputStream(xlet.getInputStream());
				try {
					while(true) {
						final byte[] data = new byte[input.readInt()];
						input.readFully(data);
						print(data);
					}
				} catch(final IOException e) {
					report("gone");
				}
				xlet.close();
			} catch(final IOException e) {
			}
		}
	}

	private void print(final byte[] data) {
		final int id = Message.peek(data);
		final String what;
		if((id == TopicMessage.JOIN) || (id == TopicMessage.LEAVE)) {
			final TopicMessage topic = new TopicMessage(id, "");
			topic.unpack(data);
			what = ((id == TopicMessage.JOIN) ? "join " : "leave ") + topic.topic;
		} else if(id == 9098) {
			final DataMessage message = new DataMessage();
			message.unpack(data);
			what = "status " + message.status;
		} else {
			what = "message " + id;
		}
		report(what);
	}

	private void report(final String what) {
		received.add(what);
		System.out.println(what);
	}

	private synchronized void send(final Message message) {
		try {
			final byte[] data = message.pack();
			toXlet.writeInt(data.length);
			toXlet.write(data);
			toXlet.flush();
		} catch(final Exception e) {
			System.out.println("not sent: " + e);
		}
	}
}
