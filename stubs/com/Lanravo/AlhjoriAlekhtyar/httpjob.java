// Stand-in for the B4X HttpJob class: one HTTP GET run off the main thread; JobDone(job) is raised
// on the target's BA on the main thread when it ends.
package com.Lanravo.AlhjoriAlekhtyar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob extends B4AClass.ImplB4AClass {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    private Request request;
    private byte[] body;

    /** The request that _download prepared; its settings apply until it is sent. */
    public static class Request {
        final String url;
        int timeoutMs = 30000;

        Request(String url) {
            this.url = url;
        }

        public void setTimeout(int ms) {
            timeoutMs = ms;
        }
    }

    public Object _initialize(BA _ba, String name, Object target) {
        ba = _ba;
        _jobname = name;
        _target = target;
        return this;
    }

    /** Prepares a GET; it is sent once the calling sub has returned (to its WaitFor). */
    public String _download(String url) {
        request = new Request(url);
        _success = false;
        _errormessage = "";
        final Request r = request;
        BA.runOnMain(() -> httputils2service.submit(this, r), 0);
        return "";
    }

    public Request _getrequest() {
        return request;
    }

    /** Runs on a background thread: performs the request and raises JobDone on the target's BA. */
    void run(Request r) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(r.url).openConnection();
            c.setConnectTimeout(r.timeoutMs);
            c.setReadTimeout(r.timeoutMs);
            c.setRequestMethod("GET");
            int code = c.getResponseCode();
            if (code / 100 != 2)
                throw new java.io.IOException("HTTP " + code + " " + c.getResponseMessage());
            try (InputStream in = c.getInputStream()) {
                body = in.readAllBytes();
            }
            _success = true;
        } catch (Exception e) {
            _success = false;
            _errormessage = String.valueOf(e);
        } finally {
            if (c != null)
                c.disconnect();
        }
        BA target = _target instanceof B4AClass ? ((B4AClass) _target).getBA() : ba;
        target.raiseEventFromDifferentThread(this, "jobdone", this);
    }

    public File.InputStreamWrapper _getinputstream() {
        return AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(), new ByteArrayInputStream(body == null ? new byte[0] : body));
    }

    public String _release() {
        body = null;
        return "";
    }
}
