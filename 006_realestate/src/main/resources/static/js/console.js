/* Plain page helpers: POST a form or a few values to a route and show the JSON answer in #result. */
/* The server's CSRF check wants the XSRF-TOKEN cookie's value back in this header on every POST. */
function csrfHeader() {
    return {'X-XSRF-TOKEN': (document.cookie.match(/(?:^|; )XSRF-TOKEN=([^;]*)/) || ['', ''])[1]};
}
function postForm(url, data, show) {
    var body = data instanceof HTMLFormElement ? new URLSearchParams(new FormData(data)) : new URLSearchParams(data || {});
    return fetch(url, {method: 'POST', body: body, credentials: 'same-origin', headers: csrfHeader()})
        .then(function (r) { return r.text(); })
        .then(function (text) {
            var out = document.getElementById(show || 'result');
            if (out) { out.textContent = text; }
            try { return JSON.parse(text); } catch (e) { return text; }
        });
}
document.addEventListener('submit', function (e) {
    var form = e.target;
    if (form.getAttribute('data-ajax') !== null) {
        e.preventDefault();
        postForm(form.action, form);
    }
});
