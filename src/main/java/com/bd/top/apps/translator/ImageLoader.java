/*
 * Downloads an image over HTTP and decodes it into a Bitmap, blocking the calling thread until the
 * transfer ends, so callers must run off the main thread. The two methods differ only in which
 * static field keeps the result. Both share the url, connection and stream fields, which hold
 * whatever the most recent call used.
 */
package com.bd.top.apps.translator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader
{

    static URL url;
    static HttpURLConnection connection;
    static InputStream stream;
    static Bitmap lastBitmap;
    static Bitmap bitmap;


    public static Bitmap downloadBitmap (String address)
    {
        try{
            url = new URL(address);
            connection= (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            stream = connection.getInputStream();
            // decodeStream returns null instead of throwing when the bytes are not a decodable
            // image, so a null result can come from this step as well as from the catch block.
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            connection.disconnect();
            return bitmap;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            if (connection != null)
                connection.disconnect();
            return null;
        }
    }
    public static Bitmap downloadBitmapToLast (String address)
    {

        try{
            url = new URL(address);
            connection= (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            stream = connection.getInputStream();
            lastBitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            connection.disconnect();
            return lastBitmap;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            if (connection != null)
                connection.disconnect();
            return null;
        }
    }
}
