/*
 * Downloads an image over HTTP on a daemon worker thread, decodes it with the AWT Toolkit, and
 * hands it to a FetchListener. open() drops any connection, stream and handler left from before,
 * stores the new handler and worker under the instance lock, and starts the thread, which executes
 * run(). run() reads the whole body into memory, builds the image, waits for it through a
 * MediaTracker, then calls onImage. Whether or not that succeeds, it calls onFinished and releases
 * the connection. close() may be called from another thread: it closes the stream, disconnects,
 * clears the handler, then interrupts and briefly joins the worker. The handler, connection, input
 * and worker fields are shared between threads and are only read or swapped under
 * synchronized(this).
 */
package com.pelreto.flung;

import com.pelreto.cedp.Log;

import java.awt.Container;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * 
 * Fetches images from a given URL using HttpURLConnection,
 * and returns the image in a handler callback.
 * 
 */
@SuppressWarnings("unused")
public final class ImageFetcher implements Runnable {

	/**
	 * 64 KiB, used both as the size of each read and as the starting capacity of the in-memory
	 * copy of the body.
	 */
	private static final int BUFFER_SIZE = 64 * 1024;
	/**
	 * The upper bound for waitForID is 15 * 1000 = 15000 ms. An image not complete by then is
	 * dropped as a failure.
	 */
	private static final long TIMEOUT_MS = 15 * 1000L;
	
	private static int instanceCount = 0;

    private Thread worker;
    private HttpURLConnection connection;
    private InputStream input;
    private FetchListener handler;
    private String url;
    private boolean debug = true;
    
    private static int verbosity = 1;
    
    /**
     * The constructor sets 1; a listener may set 0 once it has taken the image, and read it in
     * onFinished to report the outcome.
     */
    public int state = 0; // 0 = success , 1 = nope..
    
    /**
     * Only stores the address; it is parsed in run(), so a malformed URL shows up as a logged
     * exception on the worker thread rather than here.
     */
    public ImageFetcher(String url) {
        this.url = url;
        this.state = 1;
    }

    /**
     * Fetches an image from the given URL.
     * Result is returned to a callback object
     * which implements the FetchListener interface.
     */
    public final void open(final FetchListener handler) {
    	Log.msg("ImageFetcher.open");
    	try {
    		// Clears the connection, stream and handler of any earlier fetch before the new
    		// handler is stored.
    		releaseResources();
            Thread worker = new Thread(this, "ImageFetcher");
            // A daemon thread does not keep the JVM alive if a fetch hangs.
            worker.setDaemon( true );
            worker.setPriority( Thread.NORM_PRIORITY );
            // Written under the same lock run() uses to read them, so the new thread sees this
            // handler.
            synchronized (this) {
                this.handler = handler;
                this.worker = worker;
			}
            if (debug) {
                Log.msg("ImageFetcher: start thread");
            }
            worker.start();
        }
        catch (Exception e) {
            // Failures are only logged, so if the thread cannot start the caller gets no callback
            // at all.
            Log.msg(e);
        }
	}
    
    /**
     * Fetches the image on the worker thread.
     */
    public final void run() {
    	Log.msg(Thread.currentThread().getName() +" running...");
    	
    	// MediaTracker needs a Component to watch; an empty Container serves, one per run.
    	MediaTracker tracker = new MediaTracker(new Container());
    	ByteArrayOutputStream output = null;
        Image image = null;
        try {
        	FetchListener localHandler = null;
        	
            synchronized (this) {
                localHandler = handler;
            }
            
            // The handler is null if close() ran before the worker got here; the exception goes to
            // the catch below and no callback fires.
            if (localHandler == null) {
                throw new Exception("FETCH ABORTED: HANDLER IS NULL");
            }

            if (debug) {
                Log.msg("ImageFetcher: open connection "+url);
            }
            
            URL url = new URL(this.url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput( true );
            connection.setUseCaches( false );
            // Published before the request, so close() on another thread can disconnect it, and a
            // failed request is still disconnected.
            synchronized (this) {
                this.connection = connection;
            }
            
            InputStream input = connection.getInputStream();
            
            // Published so close() on another thread can close the stream while the read loop runs.
            synchronized (this) {
                this.input = input;
            }

            output = new ByteArrayOutputStream(BUFFER_SIZE);
            byte buffer[] = new byte[BUFFER_SIZE];
            int n = 0;
            
            int count = 0;
            if (debug) {
                Log.msg("ImageFetcher: reading chunks...");
            }
            
            while ((n = input.read(buffer)) != -1) {
            	output.write(buffer, 0, n);
            	count += n;
            }
            
            output.flush();

            byte[] bytes = output.toByteArray();
            
            if (debug) {
                Log.msg("ImageFetcher: create image ");
            }
            
            // close() interrupts the worker; this check skips decoding once that has happened,
            // since the read loop above does not look at the interrupt flag.
            if( Thread.currentThread().isInterrupted() ) {
                throw new Exception("Interrupted detected before createImage");
            }
            
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // createImage only starts decoding; the tracker below forces it to finish.
            image = toolkit.createImage(bytes);
            tracker.addImage(image, 0);
            
            if (debug) {
                Log.msg("ImageFetcher: tracker waitforid");
            }
            
            // False means decoding did not complete within TIMEOUT_MS; an interrupt during the
            // wait throws InterruptedException, which the Throwable catch also handles.
            if (!tracker.waitForID(0, TIMEOUT_MS)) {
            	throw new Exception("IMAGE INCOMPLETE");
            }
            
            // A load can complete and still have failed, for example on bytes that are not a valid
            // image, so completion alone is not enough.
            if (tracker.isErrorAny()) {
            	throw new Exception("IMAGE ERROR");
            }
            
            output.close();
            output = null;
            System.gc();

            Log.msg("ImageFetcher: read "+ count +" bytes");
            // notifyReady rethrows an IOException from the listener, so that case lands in the
            // catch below, which flushes the image the listener was given.
            notifyReady(image);
        }
        catch( Throwable e ) {
            if (debug) {
                Log.msg("ImageFetcher: on exception flush image if not null "+ image);
            }
        	if (image != null) {
        		image.flush();
        	}
        	Log.msg("XXX "+ e.getClass().getName() +" ("+ e.getMessage() +")");
        }
        finally {
            if (debug) {
                Log.msg("ImageFetcher: tracker remove image");
            }
            if (image != null) {
            	tracker.removeImage(image);
            }
            if (debug) {
                Log.msg("ImageFetcher: close output");
            }
            
            StreamUtil.closeStream(output);
            notifyEnded();
            releaseResources();
        }
        Log.msg(Thread.currentThread().getName() +" done.");
    }

    
    /**
     * Closes resources and frees the handler.
     */
    public final void close() {
    	// Releasing first closes the stream and disconnects, and nulls the handler, so a worker
    	// finishing afterwards finds no handler and sends no callbacks.
    	releaseResources();
        try {
            Thread worker = null;
            // Taking the worker and clearing the field under the lock means a second close() finds
            // null and does not interrupt or join again.
            synchronized (this) {
                worker = this.worker;
                this.worker = null;
            }
            if( worker != null && worker.isAlive() ) {
            	if (debug) {
                    Log.msg("ImageFetcher: thread interrupt");
                }
            	worker.interrupt();
                if (debug) {
                    Log.msg("ImageFetcher: thread join");
                }
                // Waits at most 500 ms; if the worker is still running, close() returns anyway.
                worker.join( 500L );
            }
        }
        catch( Exception e ) {
        	Log.msg(e);
        }
        Log.msg("ImageFetcher.close");
    }
    
    /**
     * Reads the handler into a local under the lock so a concurrent releaseResources cannot null
     * it between the check and the call.
     */
    private void notifyReady(final Image image) throws IOException {
    	try {
            FetchListener localHandler = null;
            synchronized(this) {
                localHandler = handler;
            }
            if (debug) {
                Log.msg("ImageFetcher: call handler.ready "+ localHandler);
            }
            if (localHandler != null) {
            	localHandler.onImage(this, image);
            }
		}
		catch (IOException e) {
			throw e;
		}
		catch (Exception e) {
			Log.msg(e);
		}
    }
    
    /**
     * Uses the same snapshot of the handler as notifyReady, but logs every exception instead of
     * rethrowing any.
     */
    private void notifyEnded() {
    	try {
            FetchListener localHandler = null;
            synchronized(this) {
                localHandler = handler;
            }
            if (debug) {
                Log.msg("ImageFetcher: call handler.ended "+ localHandler);
            }
            if (localHandler != null) {
            	localHandler.onFinished(this);
            }
		}
		catch (Exception e) {
			Log.msg(e);
		}
    }
    
    /**
     * Swaps the shared fields to null under the lock, then closes and disconnects outside it so a
     * slow close does not hold the monitor that open, run and the notify methods need. A second
     * call finds only nulls and does nothing.
     */
    private void releaseResources() {
        try {
        	HttpURLConnection localConnection = null;
        	InputStream localInput = null;
        	
            if (debug) {
                Log.msg("ImageFetcher: shutdown set nulls");
            }
            synchronized(this) {
                localConnection = connection;
                localInput = input;
                connection = null;
                handler = null;
                input = null;
            }

            if (debug) {
                Log.msg("ImageFetcher: shutdown close input "+ localInput);
            }
            if (localInput != null) {
            	localInput.close();
            }

            if (debug) {
                Log.msg("ImageFetcher: shutdown disconnect  "+ localConnection);
            }
            if (localConnection != null) {
            	localConnection.disconnect();
            }
        }
        catch (Exception e) {
            Log.msg(e);
        }
    }
    
    /**
     * Starts a fetch with a handler that only logs, blocks until a byte arrives on standard input,
     * then closes the fetcher.
     */
    private static void runDemo() {

        String url = "http://upload.wikimedia.org/wikipedia/commons/a/aa/Snapper-rocks-hi-res.jpg";
        
        ImageFetcher fetcher = new ImageFetcher(url);
        
        
        try {
        	fetcher.open(new LoggingFetchHandler());
			System.in.read();
		}
        catch (Exception e) {
			Log.msg(e);
		}
        
        fetcher.close();
        
        
	}
}
