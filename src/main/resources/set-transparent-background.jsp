<%-- Statically included by pages shown inside an iframe: makes the page background transparent. --%>
<style>body { background: transparent; }</style>
